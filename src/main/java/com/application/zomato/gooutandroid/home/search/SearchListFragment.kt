/*
 * Reads the OpenSearchData from the fragment arguments, hands it to the view model and wires the
 * search bar, list and no-content view to their listeners. The view model's LiveData drives the
 * adapter and the no-content view. The binding exists only between onCreateView and onDestroyView.
 * newInstance packs the data into arguments, and selectTab picks a tab and fetches again.
 */
package com.application.zomato.gooutandroid.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.searchbar.DTSearchBarData
import com.application.zomato.eduikit.utils.createViewRenderers
import com.application.zomato.gooutandroid.databinding.HomeSearchListBinding
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * Search opened from a search bar: results follow the typed text, taps open the result's action.
 */
@AndroidEntryPoint
class SearchListFragment : Hilt_SearchListFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so code outside the view's lifetime must
     * check it.
     */
    var binding: HomeSearchListBinding? = null

    private val searchListViewModel: SearchListViewModel by viewModels()

    /**
     * Lazy and kept per fragment instance, so the adapter outlives a recreated view; renderers
     * reach the fragment only through a weak reference.
     */
    private val adapter by lazy {
        UniversalAdapter(createViewRenderers(BaseSnippetInteraction(WeakReference(this)), lifecycleOwner = this))
    }

    /**
     * Exposes the private view model to selectTab and other outside callers.
     */
    fun viewModel(): SearchListViewModel = searchListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = HomeSearchListBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired when the view was not inflated through onCreateView.
        val binding = binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view, SearchFragmentCallbacks(this))
        // The safe cast yields null when the argument is missing or of another type; the
        // placeholder then falls back to empty text.
        val openSearchData = arguments?.getSerializable(OPEN_SEARCH_DATA) as? OpenSearchData
        searchListViewModel.openSearchData = openSearchData
        binding.searchBar.setSearchBarData(DTSearchBarData(placeholder = openSearchData?.search_bar?.placeholder.orEmpty()))
        binding.searchBar.setDtSearchBarListener(SearchBarListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(SearchScrollListener(this))
        binding.recyclerView.setOnTouchListener(SearchTouchListener(this, 0))
        binding.ncv.setActionListener(null, SearchNoContentListener(this))
        // Observing with viewLifecycleOwner stops updates to a destroyed view while the adapter is
        // kept.
        searchListViewModel.rvItems.observe(viewLifecycleOwner) { adapter.setData(it) }
        searchListViewModel.ncvState.observe(viewLifecycleOwner) { binding.ncv.setState(it, adapter) }
        // Posted, so it runs after the current layout pass.
        view.post(SearchFragmentRunnable(this, 0))
    }

    /**
     * Empties the adapter at once and has the view model cancel any running search and hide the
     * no-content view.
     */
    fun clearResults() {
        adapter.clearItems()
        searchListViewModel.clear()
    }

    override fun onDestroyView() {
        // The binding is dropped before super so nothing touches views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SearchListFragment"
        private const val OPEN_SEARCH_DATA = "open_search_data"

        @JvmStatic
        fun selectTab(fragment: SearchListFragment, tabId: String) {
            // The tab is set before fetching because it is part of the cache key, so a pair seen
            // before shows at once.
            fragment.viewModel().selectTab(tabId)
            fragment.viewModel().fetchData()
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(openSearchData: OpenSearchData? = null) = SearchListFragment().apply {
            // Null data is stored too; onViewCreated then reads null and shows an empty
            // placeholder.
            arguments = Bundle().apply { putSerializable(OPEN_SEARCH_DATA, openSearchData) }
        }
    }
}
