/*
 * Reflects the WhatsApp switch into the fragment's view model, then pushes the same value as a
 * CleverTap profile property.
 */
package com.application.edition.commons.notification

import com.application.edition.commons.communicator.CommunicatorProvider
import com.application.zomato.eduikit.custom.EdSwitch
import com.application.zomato.gooutandroid.init.clevertap.CleverTapHelper

class NotificationBlockerSwitchListener(private val fragment: NotificationBlockerFragment) :
    EdSwitch.OnCheckedChangeListener {

    override fun onCheckedChanged(isChecked: Boolean) {
        fragment.viewModel.whatsappEnabled = isChecked
        // The profile push happens only when a communicator is registered. The view model flag is
        // updated either way, and the push is skipped if cleverTapApi is null.
        if (CommunicatorProvider.communicator != null) {
            val profileInfo = mutableMapOf<String, Any>("MSG-whatsapp" to isChecked)
            CleverTapHelper.cleverTapApi?.pushProfile(profileInfo)
        }
    }
}
