/*
 * A FrameLayout that uses a plain View as its bottom button and gives it a FormClickListener built
 * from this view and 5. Data nests OtpSnippetData, which holds the button's ButtonData.
 * onBottomButtonClicked hides the soft keyboard through KeyboardUtils.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.genericForm.FormClickListener
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An OTP field's holder: its bottom button hands its action to the interaction, then puts the keyboard away. */
class OtpSnippetTypeFieldsVH(context: Context) : FrameLayout(context) {

    class OtpSnippetData(val buttonData: ButtonData? = null)

    class Data(val otpSnippetData: OtpSnippetData? = null)

    interface Interaction {
        fun handleOtpTypeBottomButton1ClickAction(actionItemData: ActionItemData?, view: View?)
    }

    var interaction: Interaction? = null
    /**
     * The button data sits behind two nullable levels, mData and then otpSnippetData, so either
     * can be missing.
     */
    var mData: Data? = null
    val bottomButton = View(context)

    init {
        addView(bottomButton)
        bottomButton.setOnClickListener(FormClickListener(this, 5))
    }

    fun onBottomButtonClicked() {
        // Only hides the keyboard and does not call interaction itself.
        KeyboardUtils.hideKeyboard(this, context)
    }
}
