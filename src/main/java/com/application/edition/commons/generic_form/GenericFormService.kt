package com.application.edition.commons.generic_form

import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import retrofit2.http.a_2
import retrofit2.http.o
import retrofit2.http.y
import retrofit2.v

interface GenericFormService {
    /**
     * fetchListings suspends, and its result stays wrapped in v.
     */
    @o
    suspend fun fetchListings(
        @y url: String,
        @a_2 request: GenericFormListingsRequest
    ): v<GenericFormListingsResponse>
}
