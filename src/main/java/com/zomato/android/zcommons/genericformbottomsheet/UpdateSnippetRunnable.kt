/*
 * Defers a refresh of one item in the form sheet's list: when run, it notifies the adapter that
 * the item at position changed, passing an UpdateSnippetPayload that carries actionData and false.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetPayloads.Payload.UpdateSnippetPayload

class UpdateSnippetRunnable(
    val sheet: GenericFormBottomSheet,
    val position: Int?,
    val actionData: UpdateSnippetActionData?
) : Runnable {

    override fun run() {
        (if (sheet.isAdded) sheet else null)
            ?.let {
                val activity = it.activity
                if (activity != null) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            ?.let {
                // The notify is skipped while the RecyclerView computes layout; otherwise position
                // must be non-null, or the !! throws.
                if (!sheet.getRecyclerView().isComputingLayout) {
                    sheet.adapter?.notifyItemChanged(position!!, UpdateSnippetPayload(actionData, false))
                }
            }
    }
}
