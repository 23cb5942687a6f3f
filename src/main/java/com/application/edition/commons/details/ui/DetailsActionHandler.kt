/*
 * Routes one shared click listener to five different targets. It picks the branch by kind and
 * casts primary and secondary to the types that branch expects. Each instance must therefore be
 * built with a pair that matches its kind, because a mismatched pair throws a ClassCastException
 * at click time and not at construction. Each branch only forwards to an interaction or listener
 * object held by the cast targets.
 */
package com.application.edition.commons.details.ui

import android.view.View
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.DeliveryOrderItemView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V2ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder

class DetailsActionHandler(val kind: Int, val primary: Any?, val secondary: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = primary as GenericDetailsFragment
                val clickAction = (secondary as GenericDetailsBottomContainer).ctaData?.clickAction
                // Only handle the click while the fragment is attached to a live activity
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.snippetInteractionProvider.handleClickAction(clickAction)
                }
            }
            1 -> {
                val data = primary as DeliveryOrderItemData
                val itemView = secondary as DeliveryOrderItemView
                // Forwards only rating actions that carry a tab id. A null click action, another
                // action type, or a tabId that is null or "" ends the click with nothing called.
                val ratingActionData = data.clickAction?.actionData as? CrystalDeliveryRatingClickActionData
                if (ratingActionData != null && !ratingActionData.tabId.isNullOrEmpty()) {
                    itemView.listener?.onItemClicked(data)
                }
            }
            2 -> {
                val snippet = primary as V2ImageTextSnippetType35
                val actionData = secondary as ActionItemData
                snippet.interaction?.onV3ImageTextSnippetType35ButtonClicked(actionData)
            }
            3 -> {
                // In this branch primary is the interaction itself and may be null, in which case
                // the click is dropped.
                val rail = secondary as ZInfoRailType18
                (primary as ZInfoRailType18.Interaction?)?.onZInfoRailType18Clicked(rail.currentData)
            }
            else -> {
                // Every kind other than 0 to 3, negative values included, falls through to this
                // section header case.
                val viewHolder = primary as SectionHeaderViewHolder
                val item = secondary as SectionHeaderVR.Data
                viewHolder.interaction?.onBottomButtonClicked(item)
            }
        }
    }
}
