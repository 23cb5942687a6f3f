/*
 * Supplies the profile-page load step for account settings: it fetches through the repository and
 * maps the outcome with the results helper, taking each response's results field.
 */
package com.application.zomato.gooutandroid.accountSettings

import com.application.zomato.gooutandroid.profile.ProfilePageViewModel
import com.application.zomato.gooutandroid.profile.results
import javax.inject.Inject

class AccountSettingsViewModel @Inject constructor(val repository: AccountSettingsRepository) : ProfilePageViewModel() {
    override suspend fun load() = repository.getSettings().results { it.results }
}
