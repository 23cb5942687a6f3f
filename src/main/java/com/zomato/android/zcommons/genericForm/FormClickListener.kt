/*
 * Routes a view click to one handler chosen by the integer kind, casting target to the type that
 * kind expects. Kind 0 submits a generic form: it stops if the activity is closing, hides the
 * keyboard, sends submit tracking when atomic init has a provider, highlights the first invalid
 * field instead of submitting, and otherwise runs the bottom button's click action. The other
 * kinds pass data read from the target to the target's interaction callback or to a dismiss
 * helper.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type1.ZV4ImageTextSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR

class FormClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind paired with a target of another type fails with ClassCastException only when the
        // click happens; any kind outside 0 to 5 is treated as a res card.
        when (kind) {
            0 -> {
                val activity = target as BaseGenericFormActivity
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                KeyboardUtils.hideKeyboard(activity)
                val atomicProvider = if (AtomicInitHolder.provider != null) AtomicInitConfig.instance else null
                atomicProvider?.trackClickEvent(activity.getViewModel().getSubmitTrackingData())
                // An invalid field is highlighted instead of submitting the form
                val size = activity.adapter?.items?.size ?: 0
                // Only the first field whose isValid is exactly false is taken, and null counts as
                // valid. With items [header, valid field, invalid field, invalid field],
                // invalidIndex becomes 2 and the later one stays untouched.
                var invalidIndex = -1
                for (i in 0 until size) {
                    val item = activity.adapter?.items?.let { CollectionUtils.getOrNull(i, it) }
                    if (item is FormFieldDataType2 && item.isValid == false) {
                        invalidIndex = i
                        break
                    }
                }
                if (invalidIndex != -1) {
                    // The payload rebinds only that row so it shows its validation state, and the
                    // form is not submitted.
                    activity.adapter?.notifyItemChanged(invalidIndex, FormFieldType2VR.Payload.ValidationState(true))
                    return
                }
                val clickAction = activity.getViewModel().responseLiveData.value?.response?.bottomButton?.buttonData?.clickAction
                // With no response yet or no bottom button click action, the click ends after
                // tracking.
                if (clickAction != null) {
                    activity.handleClickAction(clickAction)
                }
            }
            1 -> ChatUiHelper.dismissFragment(target as MessageFeedbackFragment)
            2 -> (target as VSearchBar).interaction?.onSearchBarClicked()
            3 -> {
                val snippet = target as V2ImageTextSnippetType30
                snippet.interaction?.onV2ImageTextSnippetType30ButtonClicked(snippet.mData?.button?.clickAction)
            }
            4 -> {
                val vh = target as ZV4ImageTextSnippetType1VH
                vh.interaction?.onZV4ImageTextSnippetType1Click(vh.mData?.clickAction)
            }
            5 -> {
                val vh = target as OtpSnippetTypeFieldsVH
                vh.interaction?.handleOtpTypeBottomButton1ClickAction(vh.mData?.otpSnippetData?.buttonData?.clickAction, null)
                // The interaction callback runs before the holder's own bottom-button handling.
                vh.onBottomButtonClicked()
            }
            else -> {
                val card = target as ZV2ResCardType3
                (card.interaction as? ZV2ResCardType3.Interaction)?.onTopRightButtonClicked(card.mData?.topRightButton)
            }
        }
    }
}
