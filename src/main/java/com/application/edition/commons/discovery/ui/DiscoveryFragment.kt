/*
 * Discovery listing screen built on BaseGenericListingFragment; DiscoveryViewModel holds the
 * request inputs, the results and the filter state. Deeplink arguments are copied into the view
 * model, and observers feed the list adapter and the no-content view. Every filter change or reset
 * first updates the view model's FilterManager and then refetches the page.
 */
package com.application.edition.commons.discovery.ui

import androidx.fragment.app.viewModels
import com.application.edition.commons.discovery.vm.DiscoveryViewModel
import com.application.edition.commons.filters.FilterInteractionListener
import com.application.edition.commons.generic_listing.BaseGenericListingFragment
import com.application.zomato.eduikit.utils.DiscoveryRefreshEvent
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.quavaren.snippetregistrykt.protos.DiscoveryRequest
import com.quavaren.snippetregistrykt.protos.DiscoveryResponse
import com.quavaren.snippetregistrykt.protos.RequestType
import com.zomato.district.jumbo.helpers.JumboHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashSet

/**
 * The discovery page of a page type, opened by the discovery deeplink; its filters refetch the page.
 */
@AndroidEntryPoint
class DiscoveryFragment : BaseGenericListingFragment<DiscoveryRequest, DiscoveryResponse>(), FilterInteractionListener {

    val viewModel: DiscoveryViewModel by viewModels()

    override val refreshEvent = DiscoveryRefreshEvent

    override fun setupViewModel() {
        // Reading the delegate forces the view model to be created at this point.
        viewModel
    }

    override fun readInitModel() {
        // With no arguments, every input keeps its current value in the view model.
        val args = arguments ?: return
        viewModel.pageType = args.getString("page_type")
        viewModel.layoutType = args.getString("layout_type")
        viewModel.deeplinkFilters = args.getString("deeplink_filters")
        @Suppress("UNCHECKED_CAST")
        viewModel.deeplinkParams = (args.getSerializable("deeplink_params") as? Map<String, String>).orEmpty()
    }

    override fun setObservers() {
        viewModel.items.observe(viewLifecycleOwner) { getRvAdapter().setItems(it) }
        viewModel.ncvState.observe(viewLifecycleOwner) { setNcvData(it) }
        // Fetches only when no items are held yet, so a recreated view reuses the view model's
        // items instead of reloading.
        if (viewModel.items.value == null) fetchData()
    }

    /**
     * Both arguments are ignored; any request type refetches with the view model's current inputs
     * and filters.
     */
    override fun applyRequestType(requestType: RequestType?, addFields: Map<String, String>?) = viewModel.fetchData()

    override fun onFiltersApplied(selectedFilters: LinkedHashSet<*>, modalKey: String) {
        // The filters are stored before fetchData, so the new request already carries them.
        viewModel.filterManager.applyFilters(getRvAdapter(), selectedFilters, modalKey)
        viewModel.fetchData()
    }

    override fun onFiltersReset() {
        viewModel.filterManager.resetFilters()
        // The reset listener, if set, runs after the filters are cleared and before the refetch.
        viewModel.filterManager.resetListener?.onReset()
        viewModel.fetchData()
    }

    override fun handleCommonData(): Boolean {
        viewModel.response?.api_common_data?.let { TrackingDataUtils.trackBackPress(it) }
        // Back-press tracking runs only when the last response carries common data. The method
        // returns false in every case.
        return false
    }

    override fun sendListingsShownEvent() {
        JumboHelper.trackEvent("EVENT_NAME_NCV_ON_DISCOVERY_SHOWN")
    }

    override fun handleButtonClick() {}
}
