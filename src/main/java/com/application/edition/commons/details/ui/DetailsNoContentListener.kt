/*
 * Hooks the generic details fragment to its no-content view: a retry asks the view model to fetch
 * again, and showing the view logs a tracking event.
 */
package com.application.edition.commons.details.ui

import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.district.jumbo.helpers.JumboHelper

class DetailsNoContentListener(val fragment: GenericDetailsFragment) : NoContentView.NoContentListener {

    override fun onRetry() {
        fragment.getViewModel().fetchData()
    }

    override fun onShown() {
        JumboHelper.trackEvent("EVENT_NAME_NCV_ON_GENERIC_DETAILS_SHOWN", null, null)
    }
}
