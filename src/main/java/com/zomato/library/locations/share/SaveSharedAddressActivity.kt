/*
 * Shows a bottom-sheet screen for saving an address that was shared by hash. onCreate builds the
 * view model and passes it the hash from the intent. It then wires the buttons and observes five
 * view model streams: field items fill the list, the loading state swaps the shimmer for the list
 * and toggles saving, two text streams set the title and button, and action events drive toasts,
 * navigation, deeplinks and closing.
 */
package com.zomato.library.locations.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.district.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.databinding.ActivitySaveShareAddressBinding
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetVR

class SaveSharedAddressActivity : ZToolBarActivity() {

    /**
     * Renames the property getter so it does not clash on the JVM with the explicit getViewModel()
     * below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by lazy {
        // The repository is kept in a shared provider and created only on first use, so later
        // activity instances reuse it through the factory.
        if (SaveSharedAddressRepoProvider.repository == null) {
            SaveSharedAddressRepoProvider.repository = SaveSharedAddressRepository(SaveSharedAddressDataFetcher())
        }
        val repository = SaveSharedAddressRepoProvider.repository!!
        val factory = SaveSharedAddressViewModel.Factory(repository)
        ViewModelProvider(this, factory)[SaveSharedAddressViewModel::class.java]
    }

    var binding: ActivitySaveShareAddressBinding? = null
    var adapter: UniversalAdapter? = null

    fun getViewModel() = viewModel

    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it takes effect when the window and views
        // are created.
        setTheme(R.style.AppTheme_BackgroundDim)
        super.onCreate(savedInstanceState)
        binding = ActivitySaveShareAddressBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ActivityResolver.applyCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), DEFAULT_FLAG, binding?.bottomSheetContainer)

        // The adapter must exist before the observers are registered, otherwise the first
        // delivered field list would find a null adapter and be dropped.
        setupRecyclerView()

        // Without the address_hash extra, the view model is never told which address to load.
        intent.getStringExtra("address_hash")?.let {
            viewModel.onAddressHashReceived(it)
        }

        binding?.btnSaveAddress?.setOnClickListener {
            viewModel.onSaveButtonClick()
        }

        binding?.closeButton?.setOnClickListener {
            finish()
        }

        // Taps on the root view that no child consumes are reported to the view model as "not
        // now".
        binding?.root?.setOnClickListener {
            viewModel.onNotNowButtonClicked()
        }

        LiveDataBinder.observe(viewModel.fields, this, ::handleFieldsLoading)
        LiveDataBinder.observe(viewModel.event, this, ::handleEventsReceived)
        LiveDataBinder.observe(viewModel.fieldsLoadingState, this, ::handleStateUpdates)
        LiveDataBinder.observe(viewModel.buttonText, this, ::handleButtonTextUpdates)
        LiveDataBinder.observe(viewModel.headerTitle, this, ::handleHeaderUpdates)
    }

    private fun handleFieldsLoading(list: List<UniversalRvData>?) {
        // A null list is ignored, so the current items stay in place.
        list?.run { adapter?.setItems(list) }
    }

    private fun handleStateUpdates(viewState: ViewState?) {
        viewState?.let {
            when (it) {
                ViewState.LOADING -> {
                    binding?.shimmerView?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.btnSaveAddress?.isEnabled = false
                }
                ViewState.SUCCESS -> {
                    binding?.shimmerView?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.btnSaveAddress?.isEnabled = true
                }
                // Failure changes nothing, so after a LOADING state the shimmer stays visible and
                // the save button stays disabled.
                ViewState.FAIL -> {
                }
            }
        }
    }

    private fun handleHeaderUpdates(data: String?) {
        binding?.title?.text = data
    }

    private fun handleButtonTextUpdates(data: String?) {
        binding?.btnSaveAddress?.text = data
    }

    private fun handleEventsReceived(data: ActionItemData?) {
        // A null event, or an action type with no branch, is ignored.
        when(data?.actionType) {
            SaveSharedAddressEventType.SAVE_ADDRESS_EVENT -> {
                ToastUtils.showToast(this, getString(R.string.address_saved_message))
                // After a successful save, a toast confirms it and the share-address screen is
                // started; this activity itself is not finished here.
                val intent2 = LocationRouterImpl().createShareAddressActivityIntent(this, 0)
                ActivityExtensionTransitions.startActivityWithExtensionTransition(this, intent2)
            }
            SaveSharedAddressEventType.SAVE_ADDRESS_ERROR_EVENT -> {
                ToastUtils.showToast(this, this.getString(R.string.error_generic_message))
            }
            SaveSharedAddressEventType.FINISH_SCREEN_EVENT -> {
                finish()
            }
            SaveSharedAddressEventType.HANDLE_DEEPLINK_ACTION -> {
                NavigationAction.actionWithActionItemData(this, data, null)
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        // Each renderer except the separator receives the view model, so list interactions go
        // straight to it; AddressFieldVR also gets this activity.
        adapter = UniversalAdapter(
            arrayListOf(
                SeparatorVR(),
                LocationHeaderV3VR(viewModel),
                AddressFieldVR(viewModel, this),
                GenericSnippetVR(viewModel)
            )
        )
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(SaveSharedAddressItemDecoration())
    }
}
