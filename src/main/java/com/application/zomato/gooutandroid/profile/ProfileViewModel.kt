/*
 * Supplies the profile page's load from the repository, passing each page's results field to
 * results.
 */
package com.application.zomato.gooutandroid.profile

import javax.inject.Inject

class ProfileViewModel @Inject constructor(val repository: ProfileRepository) : ProfilePageViewModel() {
    override suspend fun load() = repository.getProfile().results { it.results }
}
