/*
 * Runs as a bottom sheet over the login screens. On view creation it first wires the list, search
 * bar and close button, then observes the shared country list, and only then starts the fetch. A
 * tap stores the chosen country in the activity-scoped view model before the sheet closes, so
 * screens observing countryCodeData pick it up.
 */
package com.application.edition.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.login.databinding.FragmentCountrySelectorBinding
import com.application.edition.login.ui.models.CountryData
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Lists the server's countries, narrowed by the search bar; picking one sets the login's country.
 */
class CountrySelectorFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this is the same LoginViewModel instance the login fragments use.
     */
    val viewModel by activityViewModels<LoginViewModel>()
    var binding: FragmentCountrySelectorBinding? = null
    /**
     * The adapter belongs to the fragment, not the view, so it keeps its last list across view
     * recreation until new data arrives.
     */
    val adapter = UniversalAdapter(listOf(CountryRenderer()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCountrySelectorBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.countryList?.layoutManager = LinearLayoutManager(view.context)
        binding?.countryList?.adapter = adapter
        binding?.searchBar?.setDtSearchBarListener(CountrySearchListener(this))
        binding?.closeButton?.setOnClickListener(ClickHandler(this, 0))
        // LiveData delivers a value it already holds when the observer registers. On a second
        // opening, the previous list therefore shows until this fetch replaces it.
        viewModel.countryListLiveData.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.fetchCountries()
    }

    override fun onDestroyView() {
        // Clearing the binding lets the views be released. The binding?. calls above tolerate it
        // being null.
        binding = null
        super.onDestroyView()
    }

    inner class CountryRenderer : ViewRenderer(CountryData::class.java) {
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val country = item as CountryData
            (holder.itemView as TextView).text = "${country.mCountryName} (+${country.mIsdCode})"
            holder.itemView.setOnClickListener {
                // The choice is stored before dismiss, so observers are updated synchronously
                // while this sheet goes away.
                viewModel.selectCountry(country)
                dismiss()
            }
        }
    }
}
