package com.application.zomato.gooutandroid.profile.notification

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.utils.toActionItemData
import com.application.zomato.gooutandroid.profile.ProfilePageViewModel
import com.zomato.android.zcommons.init.AppContextHolder
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.application.zomato.gooutandroid.profile.results
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each setting row carries an update_toggle_state action with the state a tap switches it to; a tap
 * sends every setting with that one switched, then hands the action on, whose event reloads the page.
 */
class NotificationSettingViewModel @Inject constructor(val repository: NotificationSettingRepository) :
    ProfilePageViewModel() {

    override suspend fun load() = repository.getSettings().results { it.results }

    override fun onItemClicked(context: Context, item: ImageTextSnippetType19.Item): Boolean {
        val toggle = item.click_action?.update_toggle_state ?: return super.onItemClicked(context, item)
        val settings = state.value?.data.orEmpty().mapNotNull { it.click_action?.update_toggle_state }
            .associate { it.id to (it.toggle_button_state != ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED) }
            .plus(toggle.id to (toggle.toggle_button_state == ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED))
        viewModelScope.launch {
            repository.updateSettings(
                NotificationBlockerRequest(settings["sms_enabled"] ?: false, settings["whatsapp_enabled"] ?: false)
            )
            // The row's update_toggle_state goes to the app's click handler; its event reloads the pages that show the setting.
            AppContextHolder.communicator.handleClickAction(context, toActionItemData(item.click_action))
        }
        return true
    }
}
