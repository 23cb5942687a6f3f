package com.zomato.dining.zomatoPayV3.view

import android.view.View
import android.widget.Toast
import com.application.zomato.eduikit.searchbar.ActionClickListener
import com.zomato.android.zcommons.genericbottomsheet.FunctionDelegateObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModel
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// The cart registers these merged observers under its own names: the bottom button is
// PaymentActionObserver kind 0, the cart state's tooltip PaymentStateObserver kind 0, and a shown
// toast clears the input focus as PaymentSheetObserver kind 0 does.
typealias ObserverBottomButtonLD = PaymentActionObserver
typealias ObserverCartStateLD = PaymentStateObserver
typealias ObserverToastVisibleLD = PaymentSheetObserver
typealias ObserverNavigationLD = FunctionDelegateObserver
typealias ObserverErrorLD = FunctionDelegateObserver

/** true shows the payment failure's retry view, whose tap retries the payment; false hides it. */
class ObserverRetryLD(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        if (value == true) fragment.binding.retryView.setOnClickListener(ActionClickListener(fragment, 4))
        fragment.binding.retryView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/** The cart's rows; with the flag set the list plays its layout animation again. */
class ObserverRvItemsLD(private val viewModel: ZomatoPayV3CartViewModel, private val fragment: ZomatoPayV3CartFragment) :
    LifecycleObserver {
    override fun onChanged(value: Any?) {
        val (items, animate) = value as Pair<List<UniversalRvData>, Boolean>? ?: return
        fragment.universalAdapter.setItems(items)
        if (animate) fragment.binding.recyclerView.scheduleLayoutAnimation()
    }
}

/** While the cart loads its shimmer stands in for the content. */
class ObserverLoadingLD(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        val loading = value == true
        fragment.binding.shimmerView.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.scrollView.visibility = if (loading) View.GONE else View.VISIBLE
    }
}

/** A click action the view model hands back runs on the cart's activity. */
class ObserverItemLD(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        DiningClickActionHandler.handleClickAction(value as ActionItemData?, fragment.activity)
    }
}

/** The card flow without CVV closes and its container hides. */
class ObserverCloseCardNoCvvFlow(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.findFragmentById(fragment.binding.noCvvFlowContainer.id)?.let {
            fragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        fragment.binding.noCvvFlowContainer.visibility = View.GONE
    }
}

/** A failed payment stops the processing text, shows the retry view (a tap retries) and toasts the reason. */
class ObserverPaymentFailureLD(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        fragment.binding.processingPaymentText.visibility = View.GONE
        fragment.binding.retryView.setOnClickListener(ActionClickListener(fragment, 4))
        fragment.binding.retryView.visibility = View.VISIBLE
        (value as String?)?.takeIf { it.isNotEmpty() && fragment.isAdded }?.let {
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}

/** An action sheet's action runs on the cart's activity. */
class ObserverActionLD(private val fragment: ZomatoPayV3CartFragment) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        DiningClickActionHandler.handleClickAction(value as ActionItemData?, fragment.activity)
    }
}

/** The overlay (loading, error or none) is drawn over the cart. */
class ObserverOverlayLD(private val fragment: ZomatoPayV3CartFragment, private val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        fragment.binding.nitroOverlay.setItem(value as NitroOverlayData?)
    }
}

/** A refresh of the cart's page asks the view model for the cart again. */
class ObserverRefreshLD(private val viewModel: ZomatoPayV3CartViewModel, private val fragment: ZomatoPayV3CartFragment) :
    LifecycleObserver {
    override fun onChanged(value: Any?) {
        if (value != null) viewModel.refreshCart()
    }
}
