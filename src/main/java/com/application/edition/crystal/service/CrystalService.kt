/*
 * Declares a Retrofit call that POSTs a CrystalRequest to a URL given per call, suspending until
 * the raw Response of CrystalResponse arrives.
 */
package com.application.edition.crystal.service

import com.quavaren.snippetregistrykt.protos.CrystalRequest
import com.quavaren.snippetregistrykt.protos.CrystalResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CrystalService {

    @POST
    suspend fun postCrystal(
        @Url url: String,
        @Body request: CrystalRequest
    ): Response<CrystalResponse>
    
}
