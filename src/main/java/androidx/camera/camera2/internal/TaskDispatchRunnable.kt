/*
 * Runs one of three posted tasks by kind: a call through a field of t, a restart of a
 * ViewIndexer's indexing timer, or a scroll of a FeedbackFragment's list. Kind 1 reads and writes
 * the indexer's private indexingTimer and previousDigest through reflection, which pairs with the
 * tree comparison in CallbackDispatchRunnable.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import java.util.Timer
import java.util.TimerTask

/** Runs one of several posted tasks, selected by [kind]. */
public class TaskDispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as t).i.g(argument as CallbackToFutureAdapter.Completer<Void>)
            1 -> {
                val indexer = target as ViewIndexer
                val task = argument as TimerTask
                // Returns at once when the crash shield has flagged ViewIndexer, the same guard
                // that CallbackDispatchRunnable uses.
                if (CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    return
                }
                try {
                    try {
                        // c and d are ViewIndexer's private indexingTimer and previousDigest,
                        // reached by reflection.
                        fun field(name: String) = ViewIndexer::class.java.getDeclaredField(name).apply { isAccessible = true }
                        val timer = field("indexingTimer").get(indexer) as Timer?
                        timer?.cancel()
                        // With previousDigest cleared, the next non-null checksum compared in
                        // CallbackDispatchRunnable differs from it, so the first tree after a
                        // restart is always sent.
                        field("previousDigest").set(indexer, null)
                        val timer2 = Timer()
                        // The task runs immediately and then every 1000 ms on the new timer's
                        // thread. The old timer, when present, is cancelled first so that its
                        // schedule stops.
                        timer2.scheduleAtFixedRate(task, 0L, 1000L)
                        field("indexingTimer").set(indexer, timer2)
                    } catch (unused: Exception) {
                        // Failures while rescheduling are ignored.
                    }
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ViewIndexer::class.java)
                }
            }
            else -> {
                val feedbackFragment = target as FeedbackFragment
                val fragment: Fragment? = if (feedbackFragment.isAdded) feedbackFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    // Only scroll while the hosting activity is still alive.
                    if (if (activity == null) false else !(activity.isFinishing or activity.isDestroyed)) {
                        // A null argument throws NullPointerException here because of the non-null
                        // assertion.
                        feedbackFragment.recyclerView.smoothScrollToPosition((argument as Int?)!!)
                    }
                }
            }
        }
    }
}
