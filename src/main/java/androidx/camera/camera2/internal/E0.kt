/*
 * Runnable whose kind 0 passes a capture session to the F0's f.n, while any other kind resets a
 * cart fragment's content padding.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.ui.atomiclib.atom.ZTextView

class E0(val kind: Int, val target: Any, val data: Any)
    : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val session = target as F0
                session.f.n(data as SynchronizedCaptureSession)
            }

            else -> {
                val fragment = target as GenericCartFragment
                fragment.binding?.contentContainer?.let { view ->
                    val textView = data as ZTextView
                    // A text view that is not visible adds no height. Example: bottomPadding 16, a
                    // visible 40 px view and extraBottomPadding 8 give 64, or 24 when the view is
                    // hidden.
                    val viewPadding = if (textView.visibility == View.VISIBLE) textView.height else 0
                    view.setPadding(fragment.sidePadding,
                            fragment.sidePadding,
                            fragment.sidePadding,
                            fragment.bottomPadding + viewPadding + fragment.extraBottomPadding)
                }
            }
        }
    }
}
