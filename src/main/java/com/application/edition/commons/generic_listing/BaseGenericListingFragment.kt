/*
 * Runs a listing page's view setup in a fixed order and leaves loading to subclasses.
 * onViewCreated reads the init model, sets up the view model, wires the list, the no-content view
 * and the button, and then sets observers. Subclasses can therefore rely on the init model when
 * building the view model, and on the view model when observing. fetchData only forwards to
 * applyRequestType, and both retry and the refresh event call it with no request type. The
 * fragment also supplies its own Hilt component and view model factory.
 */
package com.application.edition.commons.generic_listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.base.BaseFragment
import com.application.edition.commons.databinding.FragmentGenericListingBinding
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.utils.createViewRenderers
import com.quavaren.snippetregistrykt.protos.RequestType
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A page of snippets fetched with a REQUEST and answered with a RESPONSE: a header snippet, the list,
 * a no-content view and an optional bottom button. Subclasses own the view model and its observers.
 */
abstract class BaseGenericListingFragment<REQUEST, RESPONSE> : BaseFragment(), BackPressHandler,
    GeneratedComponentManager<Any> {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every use goes through a null check.
     */
    var binding: FragmentGenericListingBinding? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Built on first access and then kept for the fragment's life, even across view recreation.
     * createActionHandler calls requireActivity, so that first access must come while the fragment
     * is attached.
     */
    val recyclerAdapter: UniversalAdapter by lazy { UniversalAdapter(createViewRenderers(createActionHandler(), lifecycleOwner = this)) }

    /** Handles the actions of the page's snippets. */
    open fun createActionHandler(): ActivityReference = ActivityReference(WeakReference(requireActivity()))

    fun getRvAdapter(): UniversalAdapter = recyclerAdapter

    abstract fun setupViewModel()

    abstract fun readInitModel()

    abstract fun setObservers()

    abstract fun applyRequestType(requestType: RequestType?, addFields: Map<String, String>?)

    abstract fun handleCommonData(): Boolean

    abstract fun sendListingsShownEvent()

    abstract fun handleButtonClick()

    open fun inject() {}

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun handleBackPress(): Boolean = handleCommonData()

    /** The refresh_pages event this page reloads on. */
    open val refreshEvent: Any? = null

    /**
     * Refreshes with a default request. The same instance goes to register and unregister, so the
     * two calls match.
     */
    open val refreshObserver: Observer<in BusEvent> = Observer<BusEvent> { fetchData() }

    fun fetchData(requestType: RequestType? = null, addFields: Map<String, String>? = null) =
        applyRequestType(requestType, addFields)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentGenericListingBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readInitModel()
        setupViewModel()
        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(view.context)
            it.recyclerView.adapter = recyclerAdapter
            it.ncv.setActionListener(null, object : NoContentView.NoContentListener {
                override fun onRetry() = fetchData()

                override fun onShown() = sendListingsShownEvent()
            })
            it.button.setOnClickListener { handleButtonClick() }
        }
        setObservers()
        // Registered once per view and unregistered in onDestroyView; a page with no refreshEvent
        // never listens.
        refreshEvent?.let { EventBus.register(it, refreshObserver) }
    }

    fun setNcvData(state: NoContentView.NCVState) {
        binding?.ncv?.setState(state, recyclerAdapter)
    }

    fun setButtonListener(buttonData: ButtonData?) {
        binding?.button?.let {
            it.setButtonData(buttonData)
            it.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Mirrors the registration in onViewCreated, so each view lifetime registers exactly once.
        refreshEvent?.let { EventBus.unregister(it, refreshObserver) }
        binding = null
        super.onDestroyView()
    }
}
