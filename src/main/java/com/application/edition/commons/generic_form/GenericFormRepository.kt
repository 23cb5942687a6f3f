package com.application.edition.commons.generic_form

import com.application.edition.commons.generic_listing.GenericListingRepository
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericFormListingsResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenericFormRepository @Inject constructor(
    val service: GenericFormService
): GenericListingRepository<GenericFormListingsRequest, GenericFormListingsResponse> {

    override suspend fun fetchResults(
        request: GenericFormListingsRequest,
        url: String,
    ): Any {
        // Runs the call on the IO dispatcher and returns the wrapped Response result as Any, without
        // unwrapping it.
        return withContext(Dispatchers.IO) {
            service.fetchListings(url, request)
        }
    }

}
