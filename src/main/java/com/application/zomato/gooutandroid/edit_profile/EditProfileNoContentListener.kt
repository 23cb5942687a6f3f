/*
 * Handles the edit profile empty-state view: a retry refetches data through the fragment's view
 * model, and showing the view logs a tracking event.
 */
package com.application.zomato.gooutandroid.edit_profile

import com.application.zomato.eduikit.ncv.NoContentView
import com.zomato.district.jumbo.helpers.JumboEventTracker

class EditProfileNoContentListener(val fragment: EditProfileFragment) : NoContentView.NoContentListener {
    override fun onRetry() {
        fragment.viewModel.fetchData()
    }

    override fun onShown() {
        JumboEventTracker.trackEvent(14, "EVENT_NAME_NCV_ON_EDIT_PROFILE_SHOWN", null, null)
    }
}
