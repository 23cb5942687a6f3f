/*
 * One View.OnClickListener serves the primary action of many unrelated components. The constructor
 * stores an untyped target and an integer kind, and onClick chooses a branch by kind, casts the
 * target to that branch's type and then either forwards data to the target's interaction callback
 * or changes the target's own state. The kind must match the target's real type, because a
 * mismatch throws ClassCastException only when the click happens. Any kind outside 0 to 6 treats
 * the target as a GenericPillView.
 */
package com.application.edition.commons.bottomsheet.alert

import android.view.View
import com.application.zomato.eduikit.button.type1.EdButtonType1View
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextType30Snippet
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillView

class PrimaryActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view argument is ignored; everything comes from the stored target, so one
     * instance can be attached to any view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as AlertBottomSheet).let { sheet ->
                sheet.interaction?.onPrimaryButtonClicked(sheet)
            }
            1 -> (target as EdButtonType1View).let { v ->
                v.interaction?.onButtonClicked(v.snippetData?.buttonData?.clickAction)
            }
            2 -> (target as PopupType1View).let { v ->
                v.interaction?.onButton2Clicked(v.popupData?.button2Data?.clickAction)
            }
            3 -> (target as CartLocationVH).let { v ->
                val data =
                    v.cartLocationData?.infoContainerV3?.checkBoxData?.clickActionData
                // The checkbox toggles only when it has a click action and is not disabled. With
                // no action and not disabled, the click does nothing; when disabled, the action
                // goes to the interaction if one exists.
                if (data == null || v.cartLocationData?.infoContainerV3?.checkBoxData?.isDisabled == true) {
                    if (v.cartLocationData?.infoContainerV3?.checkBoxData?.isDisabled == true &&
                        v.interaction != null
                    ) {
                        // A disabled checkbox hands its click action to the interaction
                        v.interaction?.onCheckBoxClicked(v.cartLocationData?.infoContainerV3?.checkBoxData?.clickActionData)
                    }
                } else {
                    // This enabled path only toggles locally and does not pass the click action to
                    // the interaction.
                    v.checkBox.toggle()
                }
            }
            4 -> (target as AudioInputBottomSheetChatSDKFragment).let { v ->
                v.interactionHandler?.onAudioInputClosed()
            }
            5 -> (target as AccordionType5Snippet).let { v ->
                v.toggleExpanded()
            }
            // The callback runs only when snippetData is non-null, and that check is what guards
            // the non-null assertion below.
            6 -> (target as V3ImageTextType30Snippet).let { v ->
                if (v.snippetData != null) v.interaction?.onV3ImageTextSnippetType30RightButtonClicked(
                    v.snippetData!!
                )
            }
            else -> (target as GenericPillView).let { v ->
                v.interaction?.onPillClicked(v.pillData)
            }
        }
    }
}
