/*
 * When run, posts selection payloads to the sheet's adapter: the item at selectPosition is marked
 * selected and the one at deSelectPosition unselected. Both positions are read from shared Ref
 * holders at run time.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import kotlin.jvm.internal.Ref

class SelectSnippetRunnable(
    val sheet: GenericFormBottomSheet,
    val selectPosition: Ref.IntRef,
    val deSelectPosition: Ref.IntRef
) : Runnable {

    /**
     * Nothing happens unless the sheet is added and its activity exists and is neither finishing
     * nor destroyed.
     */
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
                // The whole update is skipped while the RecyclerView is computing layout, so this
                // run then changes nothing.
                if (!sheet.getRecyclerView().isComputingLayout) {
                    sheet.adapter?.notifyItemChanged(selectPosition.element, SelectSnippetPayload(true))
                    sheet.adapter?.notifyItemChanged(deSelectPosition.element, SelectSnippetPayload(false))
                }
            }
    }
}
