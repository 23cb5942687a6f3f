/*
 * Wraps the given post body in a GenericBottomSheetRequest and passes the service call to
 * fetchStatusResource, together with a lambda that reads the response's status?.status, to produce
 * the Resource the view model checks.
 */
package com.application.edition.commons.bottomsheet.remindme

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import com.zomato.commons.network.Resource
import javax.inject.Inject

class RemindMeRepository @Inject constructor(val service: RemindMeService) {

    suspend fun fetchData(url: String, postBody: Map<String, String>): Resource<GenericBottomSheetResponse> =
        fetchStatusResource({ service.fetchRemindMe(url, GenericBottomSheetRequest(post_body = postBody)) }) { it.status?.status }
}
