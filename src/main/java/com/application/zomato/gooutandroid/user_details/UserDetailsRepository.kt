/*
 * Calls the billing details endpoint on Dispatchers.IO and turns each outcome into a Resource, so
 * both HTTP failures and thrown exceptions become errors.
 */
package com.application.zomato.gooutandroid.user_details

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.UserDetailsResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDetailsRepository @Inject constructor(val service: UserDetailsApi) {
    suspend fun getUserDetails(): Resource<UserDetailsResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.getBillingDetails()
                if (response.isSuccessful) {
                    // A successful response may still have a null body, which gives a success
                    // Resource with null data.
                    Resource.success(response.body())
                } else {
                    Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
                }
            } catch (e: Exception) {
                // Any thrown Exception gets the same generic message as an HTTP error, so callers
                // cannot tell them apart.
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
    }
}
