/*
 * Filters the fragment's country list as search text changes and rebuilds the adapter's country
 * rows from the matches. Matching is a case-insensitive substring test on the country name, empty
 * text keeps every country, and rows that repeat a name are dropped.
 */
package com.application.edition.login.ui.fragment

import com.application.edition.login.ui.models.CountryData
import com.application.zomato.eduikit.searchbar.SearchBarListener

class CountrySearchListener(val fragment: CountrySelectorFragment) : SearchBarListener {

    override fun onSearchBarTapped() {
        fragment.binding?.searchBar?.clearText()
    }

    override fun onSearchDismissed() {}

    override fun onTextChanged(text: String) {
        // Filtering starts from the view model's full list each time, so an earlier search never
        // narrows the next one.
        val dataSet = fragment.viewModel.countryListLiveData.value?.filterIsInstance<CountryData>()
        val searchedDataSet = dataSet?.filter {
            it.mCountryName?.contains(text, true) == true || text == ""
        }?.distinctBy {
            it.mCountryName
        }

        val position = fragment.adapter.items.indexOfFirst {
            it is CountryData
        }
        // Rows before the first country stay and everything from it onward is replaced.
        fragment.adapter.removeItems(position, fragment.adapter.itemCount - position)
        searchedDataSet?.let {
            fragment.adapter.addItems(it)
        }
    }
}
