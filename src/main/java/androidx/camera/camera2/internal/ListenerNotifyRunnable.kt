/*
 * Delivers a value to a group of listeners, chosen by kind. Camera capture results go to a set of
 * listeners that can remove themselves, and otherwise a constraint tracker's current state goes to
 * each listener in a list.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

/** Notifies one of several listener groups, selected by [kind]. */
public class ListenerNotifyRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as t.b_2
                val toRemove = HashSet<t.c_2>()
                val listeners = callback.a
                // Listeners that report completion are removed afterwards.
                for (listener in listeners as HashSet<t.c_2>) {
                    if (listener.a(argument as TotalCaptureResult)) {
                        toRemove.add(listener)
                    }
                }
                if (!toRemove.isEmpty()) {
                    listeners.removeAll(toRemove)
                }
            }
            else -> {
                val listenersList = target as List<ConstraintListener<Any?>>
                val tracker = argument as ConstraintTracker<*>
                for (listener in listenersList) {
                    // tracker.state is read again for every listener.
                    listener.onConstraintChanged(tracker.state)
                }
            }
        }
    }
}
