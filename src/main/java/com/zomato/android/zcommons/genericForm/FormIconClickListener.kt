/*
 * Handles icon and header clicks on several views, with kind choosing which cast target gets the
 * event. The target is typed as KeyEvent.Callback, which both activities and views implement, so
 * one class covers the form activity's checkbox toggle and the snippets' callbacks.
 */
package com.zomato.android.zcommons.genericForm

import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.accordion.type11.ZAccordionSnippetType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.ZV4ImageTextSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3

class FormIconClickListener(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Nothing happens while the activity has no checkbox.
                val button = (target as BaseGenericFormActivity).checkBox
                if (button != null) {
                    // Flipping isChecked always changes the state, so any OnCheckedChangeListener
                    // on the box fires as if the user had tapped it.
                    button.isChecked = !button.isChecked
                }
            }
            1 -> ZAccordionSnippetType11.handleHeaderClick(target as ZAccordionSnippetType11)
            2 -> {
                // Clicks on this snippet have no effect
                target as V2ImageTextSnippetType31
            }
            3 -> {
                val snippet = target as V3ImageTextSnippetType2
                snippet.interaction?.onItemClicked(snippet.mData)
            }
            4 -> {
                val vh = target as ZV4ImageTextSnippetType1VH
                vh.interaction?.onRightIconClicked(vh.mData?.rightIcon)
            }
            else -> {
                val card = target as ZV2ResCardType3
                // Haptic feedback plays before the callback, and it plays even when the card has
                // no matching interaction.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                (card.interaction as? ZV2ResCardType3.Interaction)?.onTopRightCircularIconClicked(
                    card.mData?.id,
                    card.circularIconView,
                    card.mData?.circularIconData
                )
            }
        }
    }
}
