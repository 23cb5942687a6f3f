/*
 * Runs the app-config request on Dispatchers.IO and wraps the outcome in a Resource. A non-null
 * body becomes success. A null body, or any exception, becomes an error carrying only a localized
 * generic message. Because these errors carry no data, the view model applies nothing for them.
 */
package com.application.zomato.gooutandroid.appstart

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.AppConfigResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppStartRepository @Inject constructor(
    private val service: AppStartService
) {

    suspend fun getAppStartResponse(): Resource<AppConfigResponse> = withContext(Dispatchers.IO) {
        try {
            // Retrofit returns a null body for unsuccessful HTTP responses, so those also end up
            // as an error.
            val appConfig = service.fetchAppConfig().body()
            if (appConfig != null) {
                Resource.success(appConfig)
            } else {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
        }
    }
}
