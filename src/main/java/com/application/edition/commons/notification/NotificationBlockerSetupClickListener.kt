/*
 * On click, asks the hosting BaseDActivity for notification permission and sends a grant or denial
 * back to the fragment. If the fragment has no activity, or its activity is not a BaseDActivity,
 * the click does nothing.
 */
package com.application.edition.commons.notification

import android.view.View
import com.application.edition.commons.base.BaseDActivity

class NotificationBlockerSetupClickListener(private val fragment: NotificationBlockerFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity as? BaseDActivity
        activity?.requestNotificationPermission(
            { fragment.onNotificationPermissionGranted() },
            { fragment.onNotificationPermissionDenied() }
        )
    }
}
