/*
 * Retrofit POST whose full address comes from the url argument at call time, so each sheet can use
 * its own endpoint; the request is sent as the JSON body.
 */
package com.application.edition.commons.bottomsheet

import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BottomSheetService {
    @POST
    suspend fun fetchBottomSheet(
        @Url url: String,
        @Body request: GenericBottomSheetRequest
    ): Response<GenericBottomSheetResponse>
}
