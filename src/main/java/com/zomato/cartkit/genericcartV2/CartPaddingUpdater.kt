/*
 * Recomputes the cart list's bottom padding so its last rows stay clear of a view shown beneath
 * them. It runs as a Runnable and reads the fragment's binding and padding fields only when run.
 * If the binding or list is gone by then, it does nothing.
 */
package com.zomato.cartkit.genericcartV2

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.cartkit.databinding.GenericCartFragmentBinding
import com.zomato.ui.atomiclib.atom.ZTextView

public class CartPaddingUpdater(val fragment: GenericCartFragment, val anchorView: ZTextView, val fallbackView: LinearLayout?) : Runnable {

    public override fun run() {
        val binding: GenericCartFragmentBinding? = fragment.binding
        if (binding != null) {
            val rvCart: RecyclerView? = binding.rvCart
            if (rvCart != null) {
                val basePadding: Int = fragment.basePadding
                var anchorHeight: Int = 0
                // The anchor takes priority over the fallback, and
                // with neither shown only the fixed paddings apply.
                if (anchorView.getVisibility() == View.VISIBLE) {
                    anchorHeight = anchorView.getHeight()
                } else if (fallbackView != null && fallbackView.getVisibility() == View.VISIBLE) {
                    anchorHeight = fallbackView.getHeight()
                }
                // Example: basePadding 16, a visible 120-pixel anchor and extraPadding 8 give a
                // bottom padding of 144.
                val bottomPadding: Int = (basePadding + anchorHeight) + fragment.extraPadding
                // Start, top and end paddings are kept, and only the bottom one changes.
                rvCart.setPadding(rvCart.getPaddingStart(), rvCart.getPaddingTop(), rvCart.getPaddingEnd(), bottomPadding)
            }
        }
    }
}
