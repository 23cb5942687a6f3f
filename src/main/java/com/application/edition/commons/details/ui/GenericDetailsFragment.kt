/*
 * Shows a details page as a list, with a no-content view and an optional bottom CTA button, all
 * backed by GenericDetailsViewModel. onCreateView inflates the binding and binds the header inside
 * the same root. onViewCreated passes the serialized init model to the view model, wires the list,
 * sticky helper, no-content actions and insets, subscribes to three LiveData streams, then starts
 * the fetch. Both bindings are cleared in onDestroyView, so every later access goes through a
 * null-safe call.
 */
package com.application.edition.commons.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.databinding.GenericDetailsFragmentBinding
import com.application.edition.commons.databinding.GenericDetailsHeaderBinding
import com.application.edition.commons.utils.sticky.StickyHelper
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.edition.commons.base.ActivityReference
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.lang.ref.WeakReference

class GenericDetailsFragment : Hilt_GenericDetailsFragment() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView, while the fragment
     * itself can outlive its view.
     */
    var binding: GenericDetailsFragmentBinding? = null
    var headerBinding: GenericDetailsHeaderBinding? = null

    private val detailsViewModel: GenericDetailsViewModel by viewModels()

    /**
     * Built on first use and holds the fragment only through a WeakReference.
     */
    val snippetInteractionProvider by lazy {
        ActivityReference(WeakReference(this))
    }

    /**
     * Lazy, so one adapter is built on first access with the shared interaction provider. It
     * outlives view recreation and is attached again to each new RecyclerView.
     */
    private val listAdapter by lazy {
        UniversalAdapter(EdListFactory.createItems(baseInteractionListener = snippetInteractionProvider))
    }

    fun getViewModel(): GenericDetailsViewModel = detailsViewModel

    fun getAdapter(): UniversalAdapter = listAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenericDetailsFragmentBinding.inflate(inflater, container, false)
        // The header is looked up in the root of the details binding, not inflated separately.
        headerBinding = binding?.root?.let { GenericDetailsHeaderBinding.bind(it) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the argument is absent or of another type. The view model
        // then falls back to its defaults when building the request.
        detailsViewModel.initModel = arguments?.getSerializable("generic_details_init_model") as? GenericDetailsInitModel
        binding?.apply {
            rvDataList.layoutManager = LinearLayoutManager(view.context)
            rvDataList.adapter = listAdapter
            // The StickyHelper instance is not stored; it is created with the list and a callback
            // tied to this fragment.
            StickyHelper(rvDataList, DetailsStickyCallback(this@GenericDetailsFragment))
            ncv.setActionListener(null, DetailsNoContentListener(this@GenericDetailsFragment))
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, DetailsInsetsListener(this, 0))
        detailsViewModel.rvDataLiveData.observe(viewLifecycleOwner) { listAdapter.setItems(it) }
        detailsViewModel.ncvStateLiveData.observe(viewLifecycleOwner) { binding?.ncv?.handleNCVState(it) }
        detailsViewModel.bottomContainerLiveData.observe(viewLifecycleOwner) { data ->
            binding?.apply {
                // The container is hidden whether the whole value or only its ctaData is null. The
                // button data and click handler are set either way.
                bottomContainer.visibility = if (data?.ctaData == null) View.GONE else View.VISIBLE
                ctaButton.setButtonData(data?.ctaData)
                ctaButton.setOnClickListener(DetailsActionHandler(0, this@GenericDetailsFragment, data))
            }
        }
        // Runs on every view creation. fetchData cancels any earlier job, so coming back to the
        // fragment refetches instead of stacking requests.
        detailsViewModel.fetchData()
    }

    fun smoothScrollToPosition(position: Int) {
        // The cast relies on the base class's getContext returning Hilt's component context
        // wrapper. While detached that getContext can return null, so call this only while
        // attached.
        val scroller = DetailsSmoothScroller(this, context as ViewComponentManager.FragmentContextWrapper)
        scroller.targetPosition = position
        binding?.rvDataList?.layoutManager?.startSmoothScroll(scroller)
    }

    override fun onDestroyView() {
        // Dropping both bindings releases the destroyed view tree. Later code that reaches them
        // sees null and skips its work.
        binding = null
        headerBinding = null
        super.onDestroyView()
    }
}
