/*
 * Lists the user's saved addresses in views built in code, with a search bar that filters them, a
 * progress bar, an empty-state text and a button to add an address. LocationSearchModel is built
 * through a factory around the address service and fetches the addresses; each change to its
 * addresses or query reruns render, which filters and trims the list into the adapter. The host
 * activity is picked up through optional interfaces in onAttach, and without an Interaction host
 * the add button opens the confirm screen inside this fragment's own container. With no query,
 * only the model's initial count of addresses shows until the list is scrolled to its end.
 */
package com.zomato.library.locations.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.fetcher.LocationFetcher
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.model.LocationSearchModel
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import java.lang.ref.WeakReference

class LocationSearchFragment : BaseLocationFragment() {

    interface Interaction {
        fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel)
        fun getLocationFetcher(): LocationFetcher?
    }

    interface Callback {
        fun getLocationSearchViewModel(): LocationSearchViewModel?
    }

    interface Listener {
        fun getSearchViewModel(): LocationSearchViewModel?
    }

    interface Host {
        fun getController(): LocationSearchController?
    }

    /**
     * Binding built in code; searchInput, rlFullModeRoot and halfModeProgress are other names for
     * the search bar's EditText, the root and the progress bar.
     */
    class Binding(
        private val rootView: LinearLayout,
        val searchBar: VSearchBar,
        val progressView: ProgressBar,
        val emptyView: TextView,
        val recyclerView: RecyclerView,
        val addAddressButton: Button
    ) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
        val searchInput: EditText get() = searchBar.editText
        val rlFullModeRoot: LinearLayout get() = rootView
        val halfModeProgress: ProgressBar get() = progressView
    }

    lateinit var binding: Binding
    lateinit var viewModel: LocationSearchModel
    val adapter = LocationSearchAdapter()
    /**
     * Points at the view model once onViewCreated runs; the activity uses it to refresh results
     * after a save.
     */
    var contractReference: WeakReference<LocationSearchContract>? = null
    var interactionReference: WeakReference<Interaction>? = null
    var hostReference: WeakReference<Host>? = null
    var callbackRef: WeakReference<Callback>? = null
    var listenerReference: WeakReference<Listener>? = null
    var isDarkTheme = false
    /**
     * Becomes true once the list is scrolled to its end and never goes back, so from then on
     * nothing is trimmed.
     */
    private var showAll = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A reference is null when the context does not implement that interface, and get() may
        // return null once the context is collected.
        interactionReference = (context as? Interaction)?.let { WeakReference(it) }
        hostReference = (context as? Host)?.let { WeakReference(it) }
        callbackRef = (context as? Callback)?.let { WeakReference(it) }
    }

    override fun prepareForTransition() {
        ActionHelper.hideKeyboard(binding.searchInput, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        binding = Binding(
            LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
            VSearchBar(context).apply { editText.setHint(R.string.location_search_hint) },
            ProgressBar(context),
            TextView(context).apply { setText(R.string.location_no_saved_addresses) },
            RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) },
            Button(context).apply { setText(R.string.location_add_address) }
        )
        binding.apply {
            root.addView(addAddressButton)
            root.addView(searchBar)
            root.addView(progressView)
            root.addView(emptyView)
            // Height 0 with weight 1 makes the list take all the height left after the views above
            // it.
            root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            root.setOnApplyWindowInsetsListener(InsetsPaddingListener(this@LocationSearchFragment))
            recyclerView.adapter = this@LocationSearchFragment.adapter
            recyclerView.addItemDecoration(SnippetDividerDecoration(provider = LocationSearchSnippetProvider(this@LocationSearchFragment)))
            recyclerView.setOnTouchListener(KeyboardDismissTouchListener(this@LocationSearchFragment))
            recyclerView.addOnScrollListener(LocationSearchScrollListener(this@LocationSearchFragment))
            searchBar.listener = SearchBarListener(this@LocationSearchFragment)
            searchInput.setOnEditorActionListener(FragmentEditorActionListener(this@LocationSearchFragment, 0))
            addAddressButton.setOnClickListener {
                val initModel = ConfirmLocationFragment.InitModel(LocationHelper.latitude, LocationHelper.longitude)
                // openConfirmLocation returns Unit, so the fallback runs only when no Interaction
                // host is held; it replaces this fragment in its own container and goes on the
                // back stack, so back returns to the search.
                interactionReference?.get()?.openConfirmLocation(initModel) ?: parentFragmentManager.beginTransaction()
                    .replace(this@LocationSearchFragment.id, ConfirmLocationFragment.newInstance(initModel))
                    .addToBackStack(null)
                    .commit()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the factory runs only when no model exists yet; the
        // service's Retrofit callbacks are set to run on the main thread.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchModel(
                RetrofitHelper.getRetrofit("Locations").newBuilder()
                    .callbackExecutor(ContextCompat.getMainExecutor(requireContext().applicationContext))
                    .build().create(UserAddressService::class.java)
            ) as T
        })[LocationSearchModel::class.java]
        contractReference = WeakReference(viewModel)
        // Observers follow the view's lifecycle, so each new view registers them again and a
        // destroyed one stops receiving.
        viewModel.addressesState.observe(viewLifecycleOwner) { render() }
        viewModel.getSearchQueryLiveData().observe(viewLifecycleOwner) { render() }
        viewModel.getMessageData().observe(viewLifecycleOwner, FragmentEventObserver(this, 0))
        viewModel.getHeaderData().observe(viewLifecycleOwner, com.zomato.library.locations.address.v2.views.WalletEventRouter(this, 1))
        viewModel.progressState.observe(viewLifecycleOwner) {
            // Visible only while the second value of the state is LOADING.
            binding.progressView.visibility = if (it.second == LoadState.LOADING) View.VISIBLE else View.GONE
        }
        // The addresses are requested only when there is no saved state.
        if (savedInstanceState == null) viewModel.fetchUserAddresses()
    }

    fun handleIdleScroll() {
        // canScrollVertically(1) is false once the bottom is reached, so the first call there
        // shows the full list and later calls do nothing.
        if (!showAll && !binding.recyclerView.canScrollVertically(1)) {
            showAll = true
            render()
        }
    }

    private fun render() {
        val query = viewModel.getSearchText().trim()
        // A blank or spaces-only query matches every address; otherwise the name or display
        // address must contain it, ignoring case, with null read as empty.
        val matches = viewModel.addressesState.value.orEmpty().filter {
            query.isEmpty() || it.name.orEmpty().contains(query, true) || it.displayAddress.orEmpty().contains(query, true)
        }
        // With 10 addresses, initialDisplayCount 3 and no query, 3 show; any query shows every
        // match; after showAll, all 10 show.
        adapter.addresses = if (showAll || query.isNotEmpty()) matches else matches.take(viewModel.initialDisplayCount)
        // Follows the untrimmed match count, so it also shows when the addresses have not loaded
        // or none matches.
        binding.emptyView.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
    }
}
