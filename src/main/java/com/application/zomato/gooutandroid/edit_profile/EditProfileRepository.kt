/*
 * Holds the injected service used for edit profile data access.
 */
package com.application.zomato.gooutandroid.edit_profile

import javax.inject.Inject

class EditProfileRepository @Inject constructor(
    val service: EditProfileService
)
