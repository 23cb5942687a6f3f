/*
 * Routes each observed value to the screen named by kind: 0 resolves an action item for a generic
 * form activity, 1 forwards a button to a location fragment's view model, 2 handles a loaded
 * resource for an ObpBaseFragment, 3 refreshes a wallet dashboard, and any other kind writes HTML
 * text into a card CVV fragment. Each branch casts target unchecked, so a target and kind that do
 * not match throw ClassCastException on the first emission.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Build
import android.text.Html
import android.view.View
import androidx.camera.core.impl.utils.futures.e_2
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.commons.events.BusEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.search.filters.DeferredRunnable
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.ui.utils.HtmlUtils
import com.zomato.lifecycle.LifecycleObserver

class ActionDispatchObserver(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when(kind) {
            // Resolves with the activity's current tag and the activity itself, no extra
            // arguments, under the action item resolver flow type.
            0 -> ActionResolver.resolveAction(
                (target as BaseGenericFormActivity).currentTag,
                value as ActionItemData?,
                target,
                null,
                null,
                FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
            )
            1 -> (target as ConfirmLocationFragment).viewmodel.handleButtonClick(value as ButtonData?)
            2 -> {
                // Non-null cast: a null emission throws here instead of being ignored.
                val resource: Resource<*> = value as Resource<*>
                when(resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A success with null data posts nothing; otherwise the list goes to a
                        // DeferredRunnable posted 700 ms later on the fragment's handler.
                        val list: List<*>? = resource.data as List<*>?
                        if (list != null) {
                            (target as ObpBaseFragment).handler.postDelayed(
                                DeferredRunnable(target, list, 2),
                                700
                            )
                        }
                    }
                    // Shows the no-content view, with type 1 when the network
                    // is up and 0 otherwise.
                    Resource.Status.FAILURE -> {
                        val fragment = target as ObpBaseFragment
                        val errorLayout = fragment.noContentView
                        errorLayout?.visibility = View.VISIBLE
                        if (errorLayout != null) {
                            // Throws if the fragment has no view model, before the view type is
                            // set.
                            fragment.viewModel!!
                            errorLayout.setNoContentViewType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        }
                        errorLayout?.setOnRefreshClickListener(e_2(fragment))
                    }
                    else -> {}
                }
            }
            3 -> {
                // A payload that is not GenericRefreshData still triggers a tab refresh, with null
                // refresh data; a missing view model skips the refresh.
                val bus: BusEvent = value as BusEvent
                val fragment = target as ZWalletDashboardFragment
                val data = bus.data
                fragment.viewModel?.refreshData(
                    RequestType.TAB_REFRESH,
                    data as? GenericRefreshData
                )
            }
            else -> {
                // Null text or a missing description view leaves the CVV screen unchanged.
                val amount: String? = value as String?
                val fragment = target as CardCVVFragment
                if (amount != null) {
                    fragment.binding.descriptionText?.let {
                        // API 24 and above goes through HtmlUtils; older versions use the
                        // framework's one-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= 24) {
                            it.text = HtmlUtils.fromHtml(amount)
                        } else {
                            it.text = Html.fromHtml(amount)
                        }
                    }
                }
            }
        }
    }
}
