package com.zomato.dining.zomatoPayV3.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/** The footer's right button closes the cart, through its listener or its activity. */
class CartCloseClickListener(private val fragment: ZomatoPayV3CartFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.listener?.onCartClosed() ?: fragment.activity?.finish()
    }
}

/** A back press goes to the cart's listener when it has one; otherwise the activity handles it. */
class CartBackPressListener(private val fragment: ZomatoPayV3CartFragment) : BaseCommonsActivity.BackPressListener {
    override fun onBackPressed(): Boolean {
        val listener = fragment.listener ?: return false
        listener.onBackIntercepted()
        return true
    }
}

/** The pay button (tag 0) runs its click action when it has one, and otherwise places the order. */
class ButtonClickListener(private val fragment: ZomatoPayV3CartFragment, private val data: ButtonData?, private val tag: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val action = data?.clickAction
        if (action != null) fragment.viewModel.handleClickAction(action) else fragment.viewModel.placeOrder()
    }
}

/** The cart button pays; its other actions go to the view model. */
class CartButtonListener(
    private val cartButtonData: GenericCartButton.GenericCartButtonData,
    private val fragment: ZomatoPayV3CartFragment
) : GenericCartButton.Interaction {
    override fun onRightButtonClicked() = fragment.viewModel.placeOrder()

    override fun onChangePaymentClicked() = Unit

    override fun onActionItemClicked(actionData: ActionItemData?) = fragment.viewModel.handleClickAction(actionData)

    override fun onNativeActionClicked(actionData: ActionItemData?, tag: NativeActionData?) = onActionItemClicked(actionData)
}

/** With tag 2 the target is the retry sheet, and its second bottom button closes the sheet. */
class ViewClickListener(private val tag: Int, private val target: Any?, private val data: RetrySheetBottomContainer?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            else -> (target as RetryV2BottomSheetFragment).dismissAllowingStateLoss()
        }
    }
}

/** Once the tooltip has slid in, it is lifted by nano elevation. */
class TooltipAnimatorListener(private val fragment: ZomatoPayV3CartFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view != null) {
            fragment.binding.tooltipSnippet.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
        }
    }
}

/** A payment event from elsewhere in the app refreshes the cart. */
class ZomatoPayEventObserver(private val fragment: ZomatoPayV3CartFragment) : Observer<BusEvent> {
    override fun onChanged(value: BusEvent) {
        if (fragment.view != null) fragment.viewModel.refreshCart()
    }
}
