/*
 * Base screen for a cart: subclasses supply the adapter, list, footer and cart button, and this
 * class connects them to a GenericCartViewmodel. When the view is created, it passes the fragment
 * arguments to the view model, sets up the list and close button, subscribes to the view model's
 * LiveData and then asks for data. Each fetch result then flows back through setUpUi,
 * handleViewState and the header, cart button, error title and payment-success hooks. Back presses
 * and the close button both go through the activity's back dispatcher.
 */
package com.application.edition.cart.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

abstract class BaseCartFragment<VM : GenericCartViewmodel> : Fragment() {

    abstract val adapter: UniversalAdapter
    abstract val footerSnippetContainerView: View?
    abstract val genericCartButton: GenericCartButton?
    abstract val recyclerView: ZTouchInterceptRecyclerView?

    private val cartPageHelper by lazy { CartPageHelper(this) }

    /**
     * While enabled, this callback takes each back press. When no custom behaviour applies, it
     * disables itself before re-dispatching, so the press reaches the next handler instead of
     * returning here. After that it stays disabled.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!shouldShowCustomBackPressBehavior()) {
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    fun getPageHelper(): CartPageHelper = cartPageHelper

    /**
     * Each call asks the fragment-scoped provider, so every caller gets the same view model
     * instance for this fragment.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM = ViewModelProvider(this)[GenericCartViewmodel::class.java] as VM

    open fun closeClickListener(): View.OnClickListener = View.OnClickListener { onCloseClicked() }

    /**
     * init must run before fetchData, because the request is built from the cart type, entity id
     * and params that init reads from the arguments. The back callback is tied to the view
     * lifecycle, so it is dropped when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().init(arguments)
        setUpView(view)
        setUpViews()
        bindViewModel()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        getViewModel().fetchData()
    }

    open fun setUpView(view: View) {
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = adapter
        view.findViewById<View>(com.application.zomato.district.R.id.cart_close)?.setOnClickListener(closeClickListener())
    }

    open fun setUpViews() {}

    open fun bindViewModel() {
        val viewModel = getViewModel()
        viewModel.pageDataLiveData.observe(viewLifecycleOwner) { setUpUi(it) }
        viewModel.ncvStateLiveData.observe(viewLifecycleOwner) { handleViewState(it) }
        viewModel.headerLiveData.observe(viewLifecycleOwner) { setUpUIWithData(it) }
        viewModel.cartButtonLiveData.observe(viewLifecycleOwner) { genericCartButton?.setData(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { setupTitleContainerData(it) }
        viewModel.paymentSuccessActionLiveData.observe(viewLifecycleOwner) { handleAction(it) }
    }

    /**
     * Null entries are dropped before the adapter gets the list; a null list reaches the adapter
     * as null.
     */
    open fun setUpUi(dataList: List<UniversalRvData?>?) {
        adapter.setData(dataList?.filterNotNull())
    }

    /**
     * The cart button shows its loader only while the state is Loading; every other state turns it
     * off.
     */
    open fun handleViewState(viewState: NoContentView.NCVState) {
        genericCartButton?.setLoading(viewState == NoContentView.NCVState.Loading)
    }

    open fun setUpUIWithData(data: GenericHeaderData?) {}

    open fun setupTitleContainerData(title: String?) {}

    open fun shouldShowCustomBackPressBehavior(): Boolean = false

    open fun handleAction(actionItemData: ActionItemData?, extra: String? = null) {
        ActivityReference(WeakReference(activity)).handleAction(actionItemData)
    }

    /**
     * Clears the cached list and scrolls to the top before fetching again.
     */
    open fun refreshData() {
        getPageHelper().onRefresh()
        getViewModel().fetchData()
    }

    fun onCloseClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
