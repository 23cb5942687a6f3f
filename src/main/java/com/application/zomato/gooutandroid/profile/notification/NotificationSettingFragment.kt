/*
 * Notification settings screen: gives ProfilePageFragment its view model, its title string and
 * UpdateToggleStateEvent as its refreshEvent.
 */
package com.application.zomato.gooutandroid.profile.notification

import androidx.fragment.app.viewModels
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.UpdateToggleStateEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingFragment : Hilt_NotificationSettingFragment() {
    /**
     * Created through the Hilt factory installed by the generated base class.
     */
    val viewModel: NotificationSettingViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_notification_settings
    override val refreshEvent = UpdateToggleStateEvent
}
