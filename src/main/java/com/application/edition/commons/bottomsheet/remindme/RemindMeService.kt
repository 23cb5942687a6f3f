/*
 * Retrofit API with one suspend POST. The full URL is supplied per call through @Url, the body is
 * a GenericBottomSheetRequest, and the Response wrapper keeps the HTTP status visible.
 */
package com.application.edition.commons.bottomsheet.remindme

import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RemindMeService {
    @POST
    suspend fun fetchRemindMe(
        @Url url: String,
        @Body request: GenericBottomSheetRequest
    ): Response<GenericBottomSheetResponse>
}
