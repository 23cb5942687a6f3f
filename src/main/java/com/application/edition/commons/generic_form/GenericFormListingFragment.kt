package com.application.edition.commons.generic_form

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.generic_listing.BaseGenericListingFragment
import com.application.edition.commons.utils.header.SnippetHeaderHelper
import com.application.zomato.eduikit.activity.BackPressHandler
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.GenericFormListingRefreshEvent
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import com.quavaren.snippetregistrykt.protos.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.district.jumbo.helpers.JumboHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference

@AndroidEntryPoint
class GenericFormListingFragment :
    BaseGenericListingFragment<GenericFormListingsRequest, GenericFormListingsResponse>(), BackPressHandler {

    /**
     * Scoped to this fragment through the viewModels delegate, so it is created on first access
     * and kept across configuration changes while the fragment lives.
     */
    val viewModel : GenericFormViewModel by viewModels()

    /**
     * Registered with EventBus in onAttach and unregistered in onDetach, so refresh events reach
     * this fragment only while it is attached.
     */
    private val eventListener = RefreshDataObserver(this)
    /**
     * Runs on the main looper; delayed page-load actions queue here until onDestroyView clears
     * them.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Builds a new action handler on every call; requireActivity throws if the fragment is not
     * attached to an activity.
     */
    override fun createActionHandler(): ActivityReference = GenericFormActionHandler(
        this,
        WeakReference(requireActivity()))

    override fun setupViewModel()  {
        // Accessing the lazy delegate creates the view model.
        viewModel
    }

    override fun handleButtonClick() {
        // A null button value or click action is still passed on to handleAction as null.
        val data  = viewModel.buttonData.value?.clickAction
        createActionHandler().handleAction(data)
    }

    override fun setObservers() {
        viewModel.listItems.observe(viewLifecycleOwner) { data ->
            if(!data.isNullOrEmpty()) {
                getRvAdapter().setItems(data)
            } else {
                getRvAdapter().clearItems()
            }
        }

        viewModel.headerData.observe(viewLifecycleOwner) {
            // The header is applied only while the view binding exists.
            binding?.let { headerBinding ->
                SnippetHeaderHelper.setHeader(this, it, headerBinding.headerContainer, headerBinding.singleSnippetLayout)
            }
        }

        // Collection is tied to the view lifecycle, so updates stop when the view is destroyed.
        EduDataMapper.collectWithLifecycle(viewModel.ncvState, viewLifecycleOwner) {
            setNcvData(it)
        }

        EduDataMapper.collectWithLifecycle(viewModel.buttonData, viewLifecycleOwner) {
            setButtonListener(it)
        }

        viewModel.pageLoadActions.observe(viewLifecycleOwner) {
            it?.forEach { action ->
                if (action.delay > 0) {
                    handler.postDelayed(androidx.media3.exoplayer.audio.o(1, this, action), action.delay.toLong())
                } else {
                    createActionHandler().handleAction(action.click_action?.let { clickAction -> ActionItemMapper.toActionItemData(clickAction) })
                }
            }
        }
    }

    override fun readInitModel() {
        // Because of the safe cast, a missing or differently typed "init_model" argument leaves
        // initModel null.
        viewModel.initModel = arguments?.getSerializable("init_model") as? InitModel
    }

    override fun applyRequestType(requestType: RequestType?, addFields: Map<String, String>?) {
        // A null requestType keeps the view model's current type before listings are fetched with
        // the extra fields.
        viewModel.updateRequestType(requestType?: viewModel.requestType)
        viewModel.fetchListings(addFields)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.register(GenericFormListingRefreshEvent, eventListener)
    }

    override fun onDetach() {
        EventBus.unregister(GenericFormListingRefreshEvent, eventListener)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    override fun onDestroyView() {
        // Dropping every queued callback stops delayed actions from running after the view and its
        // lifecycle owner are gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun handleCommonData(): Boolean {
        (viewModel.response as GenericFormListingsResponse?)?.api_common_data?.let {
            TrackingDataUtils.trackCommonData(it)
        }
        // Always reports false after sending any api_common_data to tracking.
        return false
    }

    override fun sendListingsShownEvent() {
        JumboHelper.trackEvent("EVENT_NAME_NCV_ON_GENERIC_LISTINGS_SHOWN")
    }

    /**
     * Serializable so it can travel in the fragment's arguments bundle under "init_model".
     */
    data class InitModel(
        val url: String? = null,
        val request: GenericFormListingsRequest? = null
    ) : Serializable

    companion object
}
