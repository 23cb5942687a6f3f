/*
 * Routes a view click by kind to one of eleven actions on target, first casting target to the type
 * that kind expects; any kind outside 0 to 9 takes the else branch for a ZTextSnippetType15. Most
 * branches hand the host's data, or an action taken from it, to its interaction callback and do
 * nothing when that callback is null. A kind paired with the wrong target type throws
 * ClassCastException only when the click arrives.
 */
package com.application.edition.login.ui.fragment

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.data.stepper.StepperState

class SecondaryClickRouter(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                val host = target as com.application.edition.login.ui.fragment.LoginFragment
                // The retry is started in the view model first, and then the progress view is
                // shown and the status text is replaced; both UI steps are skipped while binding
                // is null.
                host.viewModel.onRetryClicked()
                
        host.binding?.progressView?.apply { 
            visibility = View.VISIBLE
        }
        host.binding?.statusText?.also { it.text = "      " }
        return
            }
            1 -> {
                val host = target as com.application.zomato.eduikit.imagetext.type24.ImageTextSnippetType24View
                
        host.interaction?.onDTImageTextSnippetType24Clicked(host.currentData?.clickAction)
        return
            }
            2 -> {
                val host = target as com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippetView
                
            host.interaction?.onSnippetClicked(host.snippetData)
            return
            }
            3 -> {
                val host = target as com.zomato.library.locations.address.v2.views.SaveAddressFragment
                host.communicator.onCloseClicked()
                return
            }
            // The router holds the box, not the tooltip, and reads element only when the click
            // arrives, so an element assigned after the router was built is the one dismissed; it
            // must be a NitroTooltip by then.
            4 -> { val host = target as kotlin.jvm.internal.Ref.ObjectRef<*>; (host.element as com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip).dismiss(); return }
            5 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
                // The takeIf condition repeats the null check that ?. already makes, so the
                // callback gets actionItemData, or null when currentData is null.
                host.interaction?.onCrystalSnippetType9Clicked(
                        host.currentData?.takeIf {
                                host.currentData != null
                            } ?.actionItemData
                    )
            return
            }
            6 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
                
        // Haptic feedback fires on the clicked view before the decrement callback, and it is
        // skipped when v is null.
        v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        host.interaction?.onStepperDecrementIconClicked(host.data)
        return
            }
            7 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetType12View
                
                    // Clicks count only while the stepper is enabled
                    if (host.currentData?.stepperData?.activeState == StepperState.EnabledState) {
                        host.interaction?.onZV3ImageTextSnippetType12Clicked(
                            host.currentData
                        )
                    }
            return
            }
            8 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
                
                    host.interaction?.onV3Type60Clicked(
                            host.currentData?.takeIf {
                                host.currentData != null
                            } ?.clickAction
                        )
            return
            }
            9 -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardType15VideoView
                // No second argument is sent; the secondary click action goes as the third,
                // alongside the current data.
                host.interaction?.onRestaurantClick(host.currentData, null, host.currentData?.secondaryClickAction)
                return
            }
            else -> {
                val host = target as com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
                // A null currentData, bottom button or click action sends null to the callback.
                host.interaction?.onTextSnippetType15BottomButtonClicked(host.currentData?.bottomButtonData?.clickAction)
                return
            }
        }
    }
}
