package com.zomato.dining.zomatoPayV3.view

import android.view.View
import android.widget.Toast
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

object CommonPromoHelperFactory : () -> CommonPromoHelper {
    override fun invoke(): CommonPromoHelper = CommonPromoHelper()
}

/** The promo the cart starts with is kept by its promo helper. */
class PromoInitHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.commonPromoHelper.initModel = value as GenericPromoInitModel?
    }
}

/** The promo's snippet is shown in the cart's sticky container. */
class PromoSnippetHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.renderBottomSnippet(value as SnippetResponseData?)
}

object PromoToastHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as String?)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(ResourceUtils.context, it, Toast.LENGTH_SHORT).show() }
    }
}

object PromoActionHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = AppContextHolder.communicator.handleAction(ResourceUtils.context, value as ActionItemData?)
}

/** A selected promo is applied to the cart. */
class PromoDataHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as CommonSelectedPromoModel?)?.let { fragment.viewModel.applyPromo(it) }
    }
}

/** While the promo loads, the cart shows its refresh progress. */
class PromoLoaderHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        fragment.binding.refreshProgressContainer.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/** The view model's back navigation closes the cart, through its listener or its activity. */
class NavigationEventHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) fragment.listener?.onCartClosed() ?: fragment.activity?.finish()
    }
}

/** A cart error shows the retry view, with its message as a toast. */
class ErrorEventHandler(private val fragment: ZomatoPayV3CartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        fragment.binding.retryView.visibility = View.VISIBLE
        (value as? String)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show() }
    }
}
