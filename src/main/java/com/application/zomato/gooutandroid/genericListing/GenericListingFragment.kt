/*
 * A listing screen driven by a serialized InitModel, rendered through overridden hooks.
 * readInitModel copies the argument model into the view model. setObservers routes the items,
 * header and no-content state to the adapter, the header helper and the no-content view.
 * onViewCreated loads data only when the view model holds no items yet, so a view rebuilt over a
 * surviving view model reuses its data. A refresh reaches applyRequestType, which reloads with the
 * extra fields and ignores the request type.
 */
package com.application.zomato.gooutandroid.genericListing

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.application.edition.commons.utils.header.SnippetHeaderHelper
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.application.zomato.eduikit.utils.GenericListingRefreshEvent
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.eduikit.utils.collectWithLifecycle
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.GenericListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingsResponse
import com.quavaren.snippetregistrykt.protos.RequestType
import com.zomato.android.zcommons.genericForm.FormDataDispatcher
import com.zomato.district.jumbo.helpers.JumboHelper
import com.zomato.ui.atomiclib.data.text.TextData
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class GenericListingFragment : Hilt_GenericListingFragment() {

    val viewModel: GenericListingViewModel by viewModels()

    override val refreshEvent = GenericListingRefreshEvent

    override val refreshObserver = FormDataDispatcher(this, 1)

    override fun setupViewModel() {
        // viewModels is lazy, so reading the property is what creates the view model here.
        viewModel
    }

    override fun readInitModel() {
        // A missing argument, or one of another type, leaves initModel null.
        viewModel.initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel
    }

    override fun setObservers() {
        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.listItems.observe(viewLifecycleOwner) { getRvAdapter().setItems(it) }
        viewModel.headerData.observe(viewLifecycleOwner) { header ->
            binding?.let { SnippetHeaderHelper.setHeader(this, GenericHeaderData(header), it.headerContainer, it.singleSnippetLayout) }
        }
        collectWithLifecycle(viewModel.ncvState, viewLifecycleOwner) { setNcvData(it) }
    }

    override fun applyRequestType(requestType: RequestType?, addFields: Map<String, String>?) {
        viewModel.fetchListings(addFields)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.listItems.value == null) fetchData()
    }

    override fun handleCommonData(): Boolean {
        // Tracking happens only once a response with common data has arrived; the result is false
        // in every case.
        viewModel.response?.api_common_data?.let { TrackingDataUtils.trackBackPress(it) }
        return false
    }

    override fun sendListingsShownEvent() {
        JumboHelper.trackEvent("EVENT_NAME_NCV_ON_GENERIC_LISTINGS_SHOWN")
    }

    override fun handleButtonClick() {}

    /**
     * Serializable so newInstance can store it in the arguments bundle; each field's value must be
     * serializable too when that bundle is saved.
     */
    data class InitModel(
        val layoutType: String? = null,
        val pageType: String? = null,
        val deeplinkParams: HashMap<String, String>? = null,
        val discoveryApiCallOnTapActionData: ApiCallOnTapActionData? = null,
        val headerData: TextData? = null
    ) : Serializable

    companion object {
        const val INIT_MODEL = "init_model"

        /**
         * The model travels under INIT_MODEL and is read back by readInitModel.
         */
        fun newInstance(initModel: InitModel) = GenericListingFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
