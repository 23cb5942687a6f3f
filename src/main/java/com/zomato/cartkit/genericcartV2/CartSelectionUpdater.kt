/*
 * Refreshes two cart rows so one is drawn as selected and the other as deselected. It sends
 * partial-update payloads rather than rebinding whole rows. Positions come through Ref.IntRef
 * holders and are read only when the task runs, so values set after construction are used.
 */
package com.zomato.cartkit.genericcartV2

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.cartkit.databinding.GenericCartFragmentBinding
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import kotlin.jvm.internal.Ref

public class CartSelectionUpdater(val fragment: GenericCartFragment, val selectPosition: Ref.IntRef, val deSelectPosition: Ref.IntRef) : Runnable {

    public override fun run() {
        // The task returns early when the fragment is detached or its activity is missing,
        // finishing or destroyed, since then there is no live list to update.
        if (fragment.isAdded() == false) {
            return
        }
        val activity: FragmentActivity? = fragment.getActivity()
        if (activity == null) {
            return
        }
        if (activity.isFinishing() or activity.isDestroyed()) {
            return
        }
        val binding: GenericCartFragmentBinding? = fragment.binding
        if (binding != null) {
            val rvCart: RecyclerView? = binding.rvCart
            // RecyclerView throws if notified while it computes layout, so in that case both
            // updates are dropped.
            if (rvCart != null && rvCart.isComputingLayout() == false) {
                val adapter: RecyclerView.Adapter<*>? = fragment.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(selectPosition.element, SelectSnippetPayload(true))
                }
                val adapter2: RecyclerView.Adapter<*>? = fragment.adapter
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(deSelectPosition.element, SelectSnippetPayload(false))
                }
            }
        }
    }
}
