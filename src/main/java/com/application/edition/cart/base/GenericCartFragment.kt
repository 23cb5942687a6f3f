/*
 * Cart screen built on a view binding. It inflates the cart layout, exposes the layout's list,
 * footer container and cart button to the base class, and sends actions through an activity
 * reference held weakly. The cart-refresh observer is registered in setUpView and removed in
 * onDestroyView, where the binding is also cleared, so the view getters return null afterwards.
 * The no-content view shows loading and error states, and its retry runs the same refresh as
 * reloadCart.
 */
package com.application.edition.cart.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import com.application.edition.cart.databinding.GenericCartFragmentBinding
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.CartRefreshEvent
import com.application.zomato.eduikit.utils.CartRendererFactory
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

open class GenericCartFragment : Hilt_GenericCartFragment() {

    var binding: GenericCartFragmentBinding? = null

    private val actionListener by lazy { ActivityReference(WeakReference(activity)) }

    override val adapter: UniversalAdapter by lazy {
        UniversalAdapter(CartRendererFactory.getRendererList(actionListener))
    }

    override val footerSnippetContainerView: View?
        get() = binding?.bottomContainer

    override val genericCartButton: GenericCartButton?
        get() = binding?.genericCartButton

    override val recyclerView: ZTouchInterceptRecyclerView?
        get() = binding?.recyclerView

    private val cartEventObserver = CartEventObserver(this)

    lateinit var cartResultLauncher: ActivityResultLauncher<Intent>
    lateinit var promoResultLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult has to be called before the fragment is started, which is why both
     * launchers are set here rather than when a result is needed. Reading either one before
     * onCreate throws, because they are lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cartResultListener = CartResultListener(this)
        val promoResultListener = PromoResultListener(this)
        cartResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), cartResultListener::onActivityResult)
        promoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), promoResultListener::onActivityResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenericCartFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Insets go to CartFragmentCallbacks and cart-button taps go to CartButtonListener. The event
     * registration here pairs with the unregister in onDestroyView, so the observer is registered
     * only while a view exists.
     */
    override fun setUpView(view: View) {
        super.setUpView(view)
        ViewCompat.setOnApplyWindowInsetsListener(view, CartFragmentCallbacks(this))
        genericCartButton?.setInteraction(CartButtonListener(this))
        EventBus.register(CartRefreshEvent, cartEventObserver)
        binding?.ncv?.setUpNcv(null, object : NoContentView.NcvActionListener {
            override fun onRetryClicked() = reloadCart()
            override fun onNcvShown() {}
        })
    }

    override fun onDestroyView() {
        EventBus.unregister(CartRefreshEvent, cartEventObserver)
        binding = null
        super.onDestroyView()
    }

    override fun handleViewState(viewState: NoContentView.NCVState) {
        super.handleViewState(viewState)
        // The base call first toggles the button loader. The full-screen state view gets every
        // state except Loading, and gets Loading only while the adapter is empty. For example, a
        // refetch over 5 shown items keeps the list and shows only the button loader, while a
        // first load with 0 items shows the loading view.
        if (viewState != NoContentView.NCVState.Loading || adapter.itemCount == 0) {
            binding?.ncv?.handleNCVState(viewState)
        }
    }

    override fun handleAction(actionItemData: ActionItemData?, extra: String?) {
        actionListener.handleAction(actionItemData)
    }

    // An empty or null title hides the error container, as on the pay-bill cart.
    override fun setupTitleContainerData(title: String?) {
        binding?.errorContainerTitle?.text = title
        binding?.errorContainer?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
    }

    fun sInteractionSpacing(): View? = binding?.interactionSpacing

    fun reloadCart() = refreshData()

    /**
     * Passes activity results to the view model, which forwards them to the payment service when
     * there is one.
     */
    fun getActivityResultHandler(): CartActivityResultHandler =
        CartActivityResultHandler { requestCode, resultCode, data ->
            getViewModel().handleActivityResult(requestCode, resultCode, data)
        }
}
