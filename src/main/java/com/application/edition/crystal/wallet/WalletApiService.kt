package com.application.edition.crystal.wallet

import com.quavaren.snippetregistrykt.protos.GenerateApplePassRequest
import com.quavaren.snippetregistrykt.protos.GenerateApplePassResponse
import retrofit2.v
import retrofit2.http.o
import retrofit2.http.y
import retrofit2.http.a_2

/**
 * Callers get the wrapper v rather than the bare body. GoogleWalletHandler reads the body from its
 * b field.
 */
interface WalletApiService {
    @o
    suspend fun generatePass(
        @y
        url: String,
        @a_2
        body: GenerateApplePassRequest
    ): v<GenerateApplePassResponse>
}
