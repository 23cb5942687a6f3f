/*
 * Fetches the account settings page by passing the service's GET request as a lambda to
 * fetchProfilePage.
 */
package com.application.zomato.gooutandroid.accountSettings

import com.application.zomato.gooutandroid.profile.fetchProfilePage
import javax.inject.Inject

class AccountSettingsRepository @Inject constructor(val service: AccountSettingsService) {
    suspend fun getSettings() = fetchProfilePage { service.getSettings() }
}
