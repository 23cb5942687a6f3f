package com.application.edition.commons.utils

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Success needs a 2xx response whose body says STATUS_SUCCESS; any other answer or a failed call is an error with
 * the something_went_wrong message.
 */
suspend fun <T> fetchStatusResource(call: suspend () -> Response<T>, status: (T) -> Status?): Resource<T> =
    withContext(Dispatchers.IO) {
        try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null && status(body) == Status.STATUS_SUCCESS) {
                Resource.success(body)
            } else {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
        }
    }
