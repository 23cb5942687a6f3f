/*
 * Shows the money settings inside the shared profile page layout. onViewCreated sets the title and
 * the list and builds a ViewModel whose refreshData fetches the wallet page into the adapter. It
 * then runs that load once and subscribes its observers on EventBus. onDestroyView removes those
 * subscriptions, so events reach the fragment only while it has a view.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.base.ActivityReference
import com.application.edition.network.createService
import com.application.zomato.district.R
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.ZMoneyRefreshEvent
import com.application.zomato.eduikit.utils.getSnippetRenderers
import com.application.zomato.gooutandroid.profile.fetchProfilePage
import com.application.zomato.gooutandroid.zmoney.ZMoneyService
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericForm.ActionDispatchObserver
import com.zomato.android.zcommons.genericForm.FormEventDispatcher
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.walletkit.giftCard.GiftCardClaimSuccessEvent
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletDashboardRefreshTarget
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The money settings page of the wallet: the wallet's rows for the settings page, each tap runs its action.
 */
open class ZWalletDashboardFragment : Fragment() {

    interface Presenter {
        fun attemptToFetchBalance(requestType: RequestType, extras: Any?)
    }

    interface ViewModel {
        fun refreshData(requestType: RequestType, data: GenericRefreshData?)
    }

    var zWalletDashboardPresenter: Presenter? = null
    var viewModel: ViewModel? = null

    /** Refresh balance, or the wallet kit's zomato_wallet_dashboard refresh, loads the page again. */
    private val refreshObserver = ActionDispatchObserver(this, 3)
    /** A claimed gift card closes the settings, as it closes the claim page opened from them. */
    private val finishObserver = FormEventDispatcher(this, 2)

    /**
     * Lazy and kept for the fragment's whole life, so a recreated view gets the same adapter back;
     * the renderers reach the fragment only through a weak reference.
     */
    private val adapter by lazy { UniversalAdapter(getSnippetRenderers(ActivityReference(WeakReference(this)))) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.profile_page_title).setText(R.string.z_money_settings)
        view.requireViewById<RecyclerView>(R.id.profile_page_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        val ncv = view.requireViewById<NoContentView>(R.id.profile_page_ncv)
        val initModel = arguments?.getSerializable(ZWalletActivity.KEY_CONFIG) as? ZWalletActivity.InitModel
        // Values become strings and "page" is added last, so it wins: {page=home, city=1} becomes
        // {page=settings, city=1}.
        val params = initModel?.queryParams.orEmpty().mapValues { it.value.toString() } + ("page" to "settings")
        // Rebuilt for each view, so it captures that view's no-content view and parameters.
        viewModel = object : ViewModel {
            override fun refreshData(requestType: RequestType, data: GenericRefreshData?) {
                ncv.setState(NoContentView.NCVState.Loading, adapter)
                // Tied to the view lifecycle, so a request still running when the view is
                // destroyed is cancelled before it touches the old views.
                viewLifecycleOwner.lifecycleScope.launch {
                    val page = fetchProfilePage { createService(ZMoneyService::class.java).getWallet(params) }
                    // Items are set from whatever results came back, and only then is the success
                    // or error state chosen from the page status.
                    adapter.setItems(SnippetCurator.curate(page.data?.results))
                    ncv.setState(
                        if (page.status == Resource.Status.SUCCESS) NoContentView.NCVState.Success else NoContentView.NCVState.TypeError(page.message),
                        adapter
                    )
                }
            }
        }
        // Runs one load on each view creation, including restored ones.
        viewModel?.refreshData(RequestType.NORMAL, null)
        // Each subscription here has a matching removal in onDestroyView; moving one without the
        // other would leave observers attached to a destroyed view, or leave none at all.
        EventBus.subscribe(ZMoneyRefreshEvent, refreshObserver)
        EventBus.subscribe(WalletDashboardRefreshTarget, refreshObserver)
        EventBus.subscribe(GiftCardClaimSuccessEvent, finishObserver)
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(ZMoneyRefreshEvent, refreshObserver)
        EventBus.unsubscribe(WalletDashboardRefreshTarget, refreshObserver)
        EventBus.unsubscribe(GiftCardClaimSuccessEvent, finishObserver)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(initModel: ZWalletActivity.InitModel?) = ZWalletDashboardFragment().apply {
            // The InitModel travels as an argument and is read back in onViewCreated for the query
            // parameters.
            arguments = Bundle().apply { putSerializable(ZWalletActivity.KEY_CONFIG, initModel) }
        }
    }
}
