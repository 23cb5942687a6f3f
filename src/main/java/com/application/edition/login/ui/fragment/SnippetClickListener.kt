/*
 * Dispatches a click to one of several targets chosen by an integer type, casting the untyped
 * target to the class that type expects; a mismatched pair throws ClassCastException. Depending on
 * type, it presses back on the hosting activity, forwards snippet data or a click action to a
 * nullable listener, or toggles a compound button.
 */
package com.application.edition.login.ui.fragment

import android.view.View

import com.application.zomato.eduikit.imagetext.type4.EdImageTextSnippetType4
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextSnippetType15V2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment

// Shared click listener; type selects which target the click is dispatched to.
class SnippetClickListener (val target: Any, val type: Int) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Types 0 to 9 each name a target class; every other value falls through to the gift-card
        // branch at the end.
        when(type){
            0 ->{
                val fragment = target as OTPFragment
                // A detached fragment has no activity, so the click does nothing then.
                fragment.activity?.onBackPressed()
            }
            1 ->{
                (target as EdImageTextSnippetType4).run {
                    edImageTextType4ClickListener?.onEdImageTextSnippetType4Clicked(snippetData?.clickAction)
                }
            }
            2 ->{
                (target as TooltipSnippetType3).run {
                    clickListener?.onTooltipSnippetType3Clicked(data)
                }
            }
            3 ->{
                (target as CrystalSnippetType2View).run {
                    // No callback is made when snippetData is null; a missing rightButton still
                    // calls it, passing a null action.
                    snippetData?.let { crystalData ->
                        interaction?.onCrystalSnippetV2Type2Clicked(crystalData.rightButton?.clickAction)
                    }
                }
            }
            4 ->{
                (target as InteractiveImageTextSnippetType7).run {

                    // A disabled button ignores the click; an enabled one flips state, e.g.
                    // checked becomes unchecked.
                    if (this.compoundButton.isEnabled) {
                        this.compoundButton.isChecked = !this.compoundButton.isChecked
                    }
                }
            }
            5 ->{
                (target as ImageTextSnippetType15V2). run {
                    imageText15V2ClickedListener?.onImageTextType15V2RightActionClick(data)
                }
            }
            6 ->{
                target as V3ImageTextSnippetType27
            }

            7 ->{
                (target as ZV3ImageTextSnippetType73).run {
                    interaction?.onZV3ImageTextSnippetType73Clicked(data?.actionItemData)
                }
            }

            8 ->{
                target as TextSnippetType4
            }

            9 ->{
                target as GenericCartButton.Listener
            }
            else -> {
                val fragment = target as GiftCardCustomisationFragment
                // Back is pressed only when the fragment is added and its activity exists, is not
                // finishing and is not destroyed, so a click arriving during teardown is dropped.
                if (fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.onBackPressed()
                        }
                    }
                }
            }
        }
    }

}
