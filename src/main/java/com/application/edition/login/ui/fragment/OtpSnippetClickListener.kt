/*
 * Routes a click to one of several snippet or fragment targets, chosen by an integer type fixed at
 * construction. Each branch casts the untyped target to the class its type expects, so a
 * mismatched pair throws ClassCastException, then acts through that target's listener, view model
 * or tracker. Type 0 drives the OTP resend sequence on an OTPFragment.
 */
package com.application.edition.login.ui.fragment

import android.view.View

import androidx.compose.foundation.text.y

import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextSnippetType15V2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4

class OtpSnippetClickListener(val target: Any, val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val atomicInitConfig = AtomicInitConfig

        when(type)
        {
            // Clicks while canResendOtp is false are ignored; the smart cast lets the lines below
            // use target as an OTPFragment.
            0 -> if ((target as OTPFragment).canResendOtp)
            {
                target.viewModel.generateOtp(false, GenerateOtpRequest.FlowType.FLOW_TYPE_SMS)
                // The flag is cleared before the view refresh so updateResendOtpView sees
                // resending as disabled; a null resendTimer starts no countdown.
                target.canResendOtp = false
                target.updateResendOtpView()
                target.resendTimer?.start()
            }

            1 -> {
                (target as ChatMainWindowFragment).run {
                    // The restart event is tracked even when mainActivityViewModel is null and no
                    // restart happens.
                    ChatTracker.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED")

                    mainActivityViewModel?.restartConversation()
                }
            }

            2 -> (target as TooltipSnippetType4).run {
                clickListener?.onTooltipSnippetType4Clicked(data)
            }

            3 -> (target as CrystalSnippetType2View).run {
                // Tracking runs only while y.a is non-null; the click action is forwarded either
                // way, but only when bottomButton and its clickAction are both present.
                if (androidx.compose.foundation.text.y.a != null)
                atomicInitConfig.trackButtonClick(snippetData?.bottomButton)

                snippetData?.bottomButton?.clickAction?.let { action ->
                    interaction?.onCrystalSnippetV2Type2Clicked(action)
                }
            }

            4 -> {
                (target as ImageTextSnippetType15V2).run {
                    imageText15V2ClickedListener?.onImageTextType15V2BottomActionClick(data)
                }
            }

            5 -> {
                (target as V3ImageTextSnippetType29).run {
                    val bottomButton = data?.bottomContainer?.button
                    // handleButtonClick runs before the listener callback, and both receive null
                    // when data, its bottom container or the button is missing.
                    handleButtonClick(bottomButton?.clickAction)
                    snippetClickListener?.onV3ImageTextSnippetType29BottomButtonClicked(bottomButton)
                }
            }
            6 ->{
                (target as V3ImageTextSnippetType74).run {
                    snippetActionFlow?.onV3ImageTextSnippetType74Clicked(data)
                }
            }

            else -> (target as TextSnippetType4).run {
                // Reached by any type outside 0 to 6, e.g. 7 or -1; it only records the right
                // button click under the same non-null check and calls no listener.
                if (androidx.compose.foundation.text.y.a != null)
                atomicInitConfig.trackButtonClick(data?.rightButtonData)
            }
        }
    }
}
