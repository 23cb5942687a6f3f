/*
 * Fetches the profile side-menu page by handing the service call to fetchProfilePage.
 */
package com.application.zomato.gooutandroid.profile

import javax.inject.Inject

class ProfileRepository @Inject constructor(val service: ProfileService) {
    suspend fun getProfile() = fetchProfilePage { service.getProfile() }
}
