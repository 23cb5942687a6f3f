/*
 * Forwards search-bar events to SearchListFragment: text edits set the view model's query and
 * refetch, dismissal presses back, and tapping the bar clears its text.
 */
package com.application.zomato.gooutandroid.home.search

class SearchBarListener(
    val fragment: SearchListFragment,
) : com.application.zomato.eduikit.searchbar.SearchBarListener {

    override fun onTextChanged(text: String) {
        // Text of exactly one character matches no branch, so it neither fetches nor clears; empty
        // text clears the shown results before fetching with an empty query.
        when {
            text.length > 1 -> {
                fragment.viewModel().setSearchText(text)
                fragment.viewModel().fetchData()
            }
            text.isEmpty() -> {
                fragment.clearResults()
                fragment.viewModel().setSearchText("")
                fragment.viewModel().fetchData()
            }
        }
    }

    override fun onSearchDismissed() {
        fragment.activity?.onBackPressed()
    }

    override fun onSearchBarTapped() = fragment.binding?.searchBar?.clearText() ?: Unit
}
