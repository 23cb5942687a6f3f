/*
 * Wraps the blocker service call in a coroutine on the IO dispatcher and reduces every outcome to
 * a Resource. A successful status in the response body produces toResource(). A thrown exception,
 * a missing body or status, or any other status produces an error that carries the generic
 * localized message.
 */
package com.application.edition.commons.notification

import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.network.toResource
import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationBlockerRepository @Inject constructor(private val service: NotificationBlockerService) {
    /**
     * The caller never receives an exception, because every failure path returns Resource.error.
     */
    suspend fun fetchResults(request: NotificationBlockerRequest): Resource<NotificationBlockerResponse> =
        withContext(Dispatchers.IO) {
            val response = try {
                service.fetchBlockerStatus(request)
            } catch (e: Exception) {
                CrashLogger.logException(e)
                return@withContext Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
            try {
                // If the body is null, `status` is null and falls into the else branch as an
                // error, as does any status other than STATUS_SUCCESS.
                val status = response.body()?.status?.status
                when (status) {
                    Status.STATUS_SUCCESS -> response.toResource()
                    else -> Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
}
