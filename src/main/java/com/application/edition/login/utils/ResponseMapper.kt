/*
 * Turns a Retrofit response into a Resource. Only a 2xx response with a non-null body becomes
 * success; anything else, including an empty 2xx body, becomes a generic localized error.
 */
package com.application.edition.login.utils

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import retrofit2.Response

object ResponseMapper {
    @JvmStatic
    fun <T> map(response: Response<T>): Resource<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) Resource.success(body)
        else Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
    }
}
