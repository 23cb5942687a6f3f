/*
 * Runnable with two actions: code 0 delivers image d_2 to the image-available listener passed as
 * argument, and any other code sizes a retry bottom sheet's view. A non-null Double argument is
 * read as a fraction of screen height and applied through a posted SetSheetHeightRunnable, while a
 * null argument returns the height to WRAP_CONTENT.
 */
package androidx.camera.core

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ActivityResolver
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.retryv2.ui.SetSheetHeightRunnable

class c_2(val type: Int, val target: Any, val argument: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> (argument as androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener).onImageAvailable(target as d_2)
            else -> {
                val fragment = target as RetryV2BottomSheetFragment
                val view = fragment.view
                if (view != null) {
                    (argument as Double?)?.let {
                        // Example: a 2000 px screen with 0.6 gives 1200; toInt truncates toward
                        // zero.
                        val height = (ActivityResolver.getScreenHeight() * it).toInt()
                        view.post(SetSheetHeightRunnable(fragment, height, view))
                    } ?: run {
                        val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
                        // Layout params are reassigned only when the height actually changes,
                        // which avoids a needless layout request.
                        if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            view.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }
}
