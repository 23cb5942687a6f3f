package androidx.camera.core

import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.camera.view.`PreviewView$a`
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackAddAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred actions, selected by [a].
 */
class E0(i: Int, o: Any?, o1: Any?) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    @JvmField
    val c: Any? = o1

    override fun run() {
        when (a) {
            0 -> {
                (this.b as `PreviewView$a`).a(this.c as SurfaceRequest)
                return
            }
            1 -> {
                val accessTokenAppId = this.b as AccessTokenAppIdPair
                val appEvent = this.c as AppEvent
                // When this check on h_2 returns true, the whole step is skipped and appEvent is
                // never recorded.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.h_2::class.java)) {
                    try {
                        val collection: AppEventCollection = com.facebook.appevents.h_2.c
                        // Adding the event to the shared collection happens under its lock; the
                        // count check below reads it after the lock is released.
                        synchronized(collection) {
                            val eventState: com.facebook.appevents.p? = collection.d(accessTokenAppId)
                            if (eventState != null) {
                                eventState.a(appEvent)
                            }
                        }
                        // Unless flushing is explicit-only, going over the threshold in h_2.b
                        // flushes now. Otherwise h_2.f is scheduled 15 seconds out, and a non-null
                        // e stops a second schedule.
                        if (com.facebook.appevents.k_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                            com.facebook.appevents.h_2.c.c() > com.facebook.appevents.h_2.b
                        ) {
                            com.facebook.appevents.h_2.d(FlushReason.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.h_2.e == null) {
                            com.facebook.appevents.h_2.e = com.facebook.appevents.h_2.d.schedule(
                                com.facebook.appevents.h_2.f,
                                15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.h_2::class.java, e)
                    }
                }
                return
            }
            2 -> {
                val threadConfig = this.b as com.google.firebase.concurrent.a_2
                // Priority and StrictMode policy are set on the current thread before the wrapped
                // runnable starts, so it runs under both.
                Process.setThreadPriority(threadConfig.c)
                val threadPolicy: StrictMode.ThreadPolicy? = threadConfig.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (this.c as Runnable).run()
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val additions = this.b as ArrayList<RecyclerView.ViewHolder>
                val itemAnimator = this.c as BounceBackItemAnimatorV2
                for (holder in additions) {
                    val itemView: View = holder.itemView
                    val animator: ViewPropertyAnimator = itemView.animate()
                    // Each holder goes into addAnimations before its fade starts, so the animator
                    // counts it as running.
                    itemAnimator.addAnimations.add(holder)
                    animator.alpha(1.0f).setDuration(250L)
                        .setListener(BounceBackAddAnimationListener(itemView, animator, holder, itemAnimator))
                        .start()
                }
                // After every holder has started, the batch is emptied and removed from
                // additionsList so it is never started twice.
                additions.clear()
                itemAnimator.additionsList.remove(additions)
                return
            }
        }
    }
}
