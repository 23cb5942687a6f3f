/*
 * Tracks an analytics event when the no-content view is shown on FnfFragment, and on retry asks
 * that fragment's view model to fetch data again.
 */
package com.application.zomato.gooutandroid.profile.support

import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.district.jumbo.helpers.JumboHelper

class FnfNoContentListener(
    val fragment: FnfFragment
) : NoContentView.NoContentListener {

    override fun onShown() {
        JumboHelper.trackEvent(14, "EVENT_NAME_NCV_ON_FNF_SHOWN", null, null)
    }

    override fun onRetry() {
        fragment.viewModel.fetchData()
    }
}
