/*
 * Shows a booking page. onViewCreated sets up the list, then, in a coroutine tied to the view
 * lifecycle, posts the request to TrBookingService and fills the status text, header overlay and
 * snippet list from the result. binding lives from onCreateView to onDestroyView, and the
 * coroutine uses its own non-null copy. newInstance stores the init model in the arguments that
 * onViewCreated reads back.
 */
package com.jalmevel.dining.tableBooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.utils.fetchStatusResource
import com.application.edition.crystal.databinding.FragmentCrystalBinding
import com.application.edition.network.ServiceFactory
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.utils.getSnippetRenderers
import com.quavaren.snippetregistrykt.protos.TrBookingRequest
import com.zomato.commons.network.Resource
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel
import com.zomato.dining.trBookingFlowV2.TrBookingService
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The booking page of a restaurant or an experience: the init model's map is the post body, and
 * the page shows the header and the slots the server offers.
 */
class EdTrBookingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentCrystalBinding? = null
    /**
     * Built on first access in onViewCreated, when activity is attached; the renderers reach the
     * activity only through a WeakReference.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(getSnippetRenderers(ActivityReference(WeakReference(activity))))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCrystalBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy spares the coroutine further null checks; viewLifecycleOwner's scope is
        // cancelled when the view is destroyed, so the copy is not used afterwards.
        val binding = binding ?: return
        binding.contentContainer.layoutManager = LinearLayoutManager(view.context)
        binding.contentContainer.adapter = adapter
        // A missing or mistyped argument gives null, and the request is then sent with an empty
        // map.
        val initModel = arguments?.getSerializable("init_model") as? TrBookingInitModel
        val service = ServiceFactory.createService(TrBookingService::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = fetchStatusResource({ service.fetchPage(TrBookingRequest(initModel?.map.orEmpty())) }) { it.status?.status }
            val page = result.data
            // The status text is visible exactly when there is no page data, whatever the status.
            binding.statusView.visibility = if (page == null) View.VISIBLE else View.GONE
            // On success the text is cleared, otherwise it holds the message; for example, an
            // error that still carries data sets the text but the view stays hidden.
            binding.statusView.text = if (result.status == Resource.Status.SUCCESS) null else result.message
            // The overlay appears only when the page has a header; a null title or subtitle shows
            // as empty text.
            binding.crystalOverlay.visibility = if (page?.page_header == null) View.GONE else View.VISIBLE
            binding.crystalOverlayTitle.text = page?.page_header?.title?.text
            binding.crystalOverlaySubtitle.text = page?.page_header?.subtitle?.text
            // The list is replaced only when data arrives; a failed load leaves any earlier items
            // in place.
            page?.let { adapter.setData(SnippetCurator.curate(it.results)) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(initModel: TrBookingInitModel) = EdTrBookingFragment().apply {
            arguments = bundleOf("init_model" to initModel)
        }
    }
}
