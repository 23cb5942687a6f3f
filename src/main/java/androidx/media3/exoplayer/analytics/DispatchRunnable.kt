/*
 * Runs one of four actions chosen by kind, casting the payload to the type that action needs, so a
 * mismatched payload throws ClassCastException.
 */
package androidx.media3.exoplayer.analytics

import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.utils.rv.DelayedActionView

class DispatchRunnable(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        (payload as DefaultAnalyticsCollector).run {
          val eventTime = generateCurrentPlayerMediaPeriodEventTime()
          // The event with id 1028 is sent before the listener set is released, so the listeners
          // still receive it and nothing after it.
          sendEvent(eventTime, 1028, m_2(eventTime))
          // The listener set is private in media3: reached by reflection.
          (DefaultAnalyticsCollector::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .get(this) as androidx.media3.common.util.ListenerSet<*>).release()
        }
      }
      1 -> {
        // A null payload makes this branch do nothing.
        val listener = payload as Function0<*>?
        listener?.invoke()
      }
      2 -> {
        (payload as LocationMapFragment).updateLocation(true)
      }
      else -> {
        val holder = payload as DelayedActionView
        // The completed flag makes the action run at most once, and the pending runnable is
        // removed before the callback so it cannot run again afterwards.
        if (!holder.isCompleted) {
          holder.removeCallbacks(holder.pendingRunnable)
          holder.pendingRunnable = null
          holder.onComplete?.invoke()
          holder.isCompleted = true
        }
      }
    }
  }
}
