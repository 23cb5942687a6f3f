/*
 * Runnable that takes a target and one argument and chooses an action by kind. It either removes a
 * capture callback, gives a Surface result to a consumer, handles a messaging intent, sends a
 * player state to every listener, or sets stepper data.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.view.Surface
import androidx.camera.core.impl.CameraCaptureCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

class i_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraCallbacks = (target as t).s
                // Removes the callback from both the list and the executor map, matching the two
                // additions made by kind 0 of f_2.
                cameraCallbacks.a.remove(argument as CameraCaptureCallback)
                cameraCallbacks.b.remove(argument as CameraCaptureCallback)
            }
            // The Surface is wrapped in an h_2 with code 4 before it is delivered.
            1 -> (target as androidx.core.util.Consumer<androidx.camera.core.h_2>).accept(androidx.camera.core.h_2(4, argument as Surface))
            2 -> {
                val intent = argument as Intent
                target as com.google.firebase.messaging.m_2
                // target is only checked for its type; the static a receives just the intent.
                com.google.firebase.messaging.m_2.a(intent)
            }
            3 -> {
                target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d_2
                val state = argument as PlayerConstants.PlayerState

                // Every listener receives the same player instance and state, in the order the
                // listener set iterates.
                for (listener in target.a.listeners)
                    listener.onStateChange(target.a.getInstance(), state)
            }
            else -> (target as GenericFaqToolbar).timelineStepper.setData(argument as ZTimelineProgressStepperData)
        }
    }
}
