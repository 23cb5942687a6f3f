/*
 * Dispatches on an integer selector to one of four deferred actions over two untyped arguments.
 * The actions are: handing a surface request to a preview callback, queueing an analytics event
 * and arranging a flush, running a task under a thread configuration's priority and StrictMode
 * policy, and starting fade-in animations for pending RecyclerView additions. Each branch casts b
 * and c without checks, so callers must pair the selector with matching argument types. The event
 * branch reads and writes static state of the queue class and locks its event collection while
 * adding.
 */
package androidx.camera.core

import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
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
                (this.b as PreviewView.a).a(this.c as SurfaceRequest)
                return
            }
            1 -> {
                val accessTokenAppId = this.b as AccessTokenAppIdPair
                val appEvent = this.c as AppEvent
                // h_2 is Facebook's AppEventQueue: its private appEventCollection (c),
                // NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER (b), singleThreadExecutor (d), scheduledFuture
                // (e) and flushRunnable (f), flush (d), the collection's getSessionEventsState (d) and
                // getEventCount (c), the session state's addEvent (a) and the internal FlushReason
                // are reached by reflection; k_2.a_2.b() is AppEventsLogger.getFlushBehavior.
                val queue = Class.forName("com.facebook.appevents.AppEventQueue")
                // Looks up a declared field by name and makes it accessible. Each call repeats the
                // lookup, so one run may resolve the same field several times.
                fun field(name: String) = queue.getDeclaredField(name).apply { isAccessible = true }
                // The whole event branch is skipped when this check on the queue class returns
                // true. Any exception thrown inside is handed to the companion call in the catch
                // block instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(queue)) {
                    try {
                        val collection = field("appEventCollection").get(null)!!
                        // The event is added while holding the collection's monitor. The count
                        // check below runs after that lock is released.
                        synchronized(collection) {
                            val eventState = collection.javaClass.getDeclaredMethod("getSessionEventsState", AccessTokenAppIdPair::class.java)
                                .apply { isAccessible = true }.invoke(collection, accessTokenAppId)
                            if (eventState != null) {
                                eventState.javaClass.getMethod("addEvent", AppEvent::class.java).invoke(eventState, appEvent)
                            }
                        }
                        // An immediate flush happens only when flush behaviour is not
                        // explicit-only and the stored count exceeds the threshold field. With a
                        // threshold of 100, the 101st event triggers it.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                            collection.javaClass.getMethod("getEventCount").invoke(collection) as Int > field("NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER").getInt(null)
                        ) {
                            val reason = Class.forName("com.facebook.appevents.FlushReason")
                            queue.getMethod("flush", reason).invoke(null, reason.getField("EVENT_THRESHOLD").get(null))
                        } else if (field("scheduledFuture").get(null) == null) {
                            field("scheduledFuture").set(null, (field("singleThreadExecutor").get(null) as java.util.concurrent.ScheduledExecutorService).schedule(
                                field("flushRunnable").get(null) as Runnable,
                                15L, TimeUnit.SECONDS
                            ))
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(queue, e)
                    }
                }
                return
            }
            2 -> {
                // a_2 is Firebase's package-private CustomThreadFactory; c and d are its private
                // priority and policy, reached by reflection.
                val threadConfig = this.b!!
                fun field(name: String) = threadConfig.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(threadConfig)
                // Priority and policy are applied on the current thread before the wrapped
                // runnable runs, so it executes under them. A null policy leaves the thread's
                // existing StrictMode policy unchanged.
                Process.setThreadPriority(field("priority") as Int)
                val threadPolicy: StrictMode.ThreadPolicy? = field("policy") as StrictMode.ThreadPolicy?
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
                    // Each holder joins addAnimations before its 250 ms fade to full alpha starts.
                    itemAnimator.addAnimations.add(holder)
                    animator.alpha(1.0f).setDuration(250L)
                        .setListener(BounceBackAddAnimationListener(itemView, animator, holder, itemAnimator))
                        .start()
                }
                // The batch is emptied and removed from additionsList, so these pending additions
                // are not started again.
                additions.clear()
                itemAnimator.additionsList.remove(additions)
                return
            }
        }
    }
}
