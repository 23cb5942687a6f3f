/*
 * Runs one of two actions picked by a. Case 0 calls b() on c cast to z. Any other value sizes a
 * MultipleEligibleFragment's bottom sheet: it takes a share of the screen height, adds the bottom
 * view's measured height, and applies the sum to both the sheet's peek height and the root view's
 * layout height.
 */
package androidx.media3.exoplayer.video

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

class f_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                (c as z).b()
            }
            else -> {
                val fragment = b as MultipleEligibleFragment
                val rootView = c as View

                // Size the bottom sheet to a ratio of the screen height.
                val context = fragment.activity
                // Resizing goes ahead only while the activity is attached and neither finishing
                // nor destroyed; otherwise the runnable does nothing.
                val activity = if (context != null && !context.isFinishing && !context.isDestroyed) context else null
                activity?.let {
                    // A missing ratio falls back to 0.75. For example, a 2000 px screen gives
                    // 1500, and a 120 px bottom view raises the total to 1620.
                    val heightRatio = fragment.bottomSheetData?.heightRatio ?: 0.75
                    val screenHeight = it.resources.displayMetrics.heightPixels
                    val expandedHeight = (screenHeight * heightRatio).toInt()

                    // Include the height of the bottom view.
                    val btnCancelHeight = fragment.bottomView?.measuredHeight ?: 0
                    val totalHeight = expandedHeight + btnCancelHeight

                    val bottomSheet = rootView.parent as View
                    // BottomSheetBehavior.from throws if the parent's layout params are not
                    // CoordinatorLayout params holding a BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior?.setPeekHeight(totalHeight)

                    val layoutParams = rootView.layoutParams
                    // Layout params are reassigned only when the height differs, so an unchanged
                    // height causes no extra layout pass.
                    if (layoutParams != null && layoutParams.height != totalHeight) {
                        layoutParams.height = totalHeight
                        rootView.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
