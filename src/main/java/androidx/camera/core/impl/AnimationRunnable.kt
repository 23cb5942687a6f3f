/*
 * Dispatches on kind: 0 calls cancel(true) on the target, 1 passes it to AFc1wSDK.b, and any other
 * value treats it as a DetailedScratchCardActivityV2 and starts its translate animation on its
 * animated view.
 */
package androidx.camera.core.impl

import android.view.View
import androidx.camera.core.impl.utils.futures.m_2
import com.appsflyer.internal.AFc1wSDK
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class AnimationRunnable(val target: Any,val kind: Int) : Runnable {

    override public fun run(){
        val kind = kind
        val target = target

        when (kind) {
            0 -> (target as m_2).cancel(true)
            1 -> AFc1wSDK.b(target as AFc1wSDK)
            else -> {
                val animation = (target as DetailedScratchCardActivityV2).translateAnimation
                // With no prepared animation nothing happens, and the animated view keeps its
                // current visibility.
                if (animation != null) {
                    target.getBinding().animatedView?.startAnimation(animation)
                    target.getBinding().animatedView?.let { it.visibility = View.VISIBLE }
                }
            }
        }
    }
}
