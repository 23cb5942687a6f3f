/*
 * Default handlers for snippet callbacks on a page, built on CommonsSnippetInteractionProvider and
 * also declared a media Player.Listener. Click callbacks take the click action from their snippet
 * data and pass it to handleClickActionEvent, which sends only the action item on to
 * handleActionItem. The remaining callbacks are open no-ops that subclasses override. Overriding
 * handleClickActionEvent therefore changes every click callback routed through it.
 */
package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag

/**
 * interactionId is passed up as the provider's pageId.
 */
open class BaseCommonsSnippetInteraction(interactionId: String, activity: FragmentActivity, interactionSourceKey: String) :
    CommonsSnippetInteractionProvider(interactionId, activity, interactionSourceKey), Player.Listener {

    /**
     * Only data is forwarded; the snippet data, callbacks, listener, handler and view go no
     * further, so a handler that needs them has to override this method.
     */
    open fun handleClickActionEvent(
        data: ActionItemData?,
        data1: SnippetClickHandlerData? = null,
        actionCallback: ActionCallback? = null,
        actionListener: ActionListener? = null,
        clickActionHandler: ClickActionHandler? = null,
        view: View? = null
    ) {
        handleActionItem(data)
    }

    /**
     * The rating, selection, button and slot callbacks from here on do nothing unless a subclass
     * overrides them.
     */
    open fun onAddRattingSnippetType1RatingChanged(data: ActionItemData?, integer: Int?, s: String?) {}

    /**
     * Sends the bottom button's action through handleClickActionEvent, with every other argument
     * left at its default.
     */
    open fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) = handleClickActionEvent(clickAction)

    open fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, integer: Int?) {}

    /**
     * Passes the action item through unchanged, null included.
     */
    open fun onCrystalSnippetType5Clicked(data: ActionItemData?) = handleClickActionEvent(data)

    /**
     * A null snippet, or a snippet without a click action, forwards null.
     */
    open fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) = handleClickActionEvent(type?.clickAction)

    open fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {}

    open fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {}

    open fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    open fun onFirstButtonClicked(data: CrystalSnippetDataType2) {}

    open fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {}

    open fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {}

    open fun onSlotSelectionMade() {}

    /**
     * Forwards the pill's click action, or null when the pill or its action is missing.
     */
    open fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) = handleClickActionEvent(data?.clickAction)

    open fun onPillSnippetType2Clicked(pillSnippetType2Data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {}

    open fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {}

    /**
     * The stepper increment and decrement callbacks, and the increment failure, do nothing unless
     * overridden.
     */
    open fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {}

    open fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {}

    open fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {}

    open fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {}

    open fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {}
}
