/*
 * Handles the search list's no-content view: retry calls the view model's fetchData again, and
 * each time the view is shown a named event is posted through DistrictJumboHelper.
 */
package com.application.zomato.gooutandroid.home.search

import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.district.jumbo.helpers.DistrictJumboHelper

class SearchNoContentListener(
    val fragment: SearchListFragment,
) : NoContentView.NoContentListener {

    override fun onRetry() {
        fragment.viewModel().fetchData()
    }

    override fun onShown() {
        DistrictJumboHelper.post(
            14,
            "EVENT_NAME_NCV_ON_SEARCH_LIST_SHOWN",
            null,
            null,
        )
    }
}
