/*
 * Asks the server on the IO dispatcher for the app link behind a web link; any thrown exception
 * becomes an error resource carrying its message.
 */
package com.application.zomato.gooutandroid.deeplink

import com.application.edition.network.toResource
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeeplinkRepository @Inject constructor(val service: DeeplinkService) {

    suspend fun resolveLink(url: String): Resource<ResolvedLink> = withContext(Dispatchers.IO) {
        try {
            service.resolveLink(url).toResource()
        } catch (e: Exception) {
            Resource.error(e.message)
        }
    }
}
