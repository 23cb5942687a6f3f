package com.application.edition.crystal.wallet

import com.quavaren.snippetregistrykt.protos.GenerateApplePassRequest
import com.quavaren.snippetregistrykt.protos.GenerateApplePassResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Callers get the Response wrapper rather than the bare body. GoogleWalletHandler reads the body from
 * it.
 */
interface WalletApiService {
    @POST
    suspend fun generatePass(
        @Url
        url: String,
        @Body
        body: GenerateApplePassRequest
    ): Response<GenerateApplePassResponse>
}
