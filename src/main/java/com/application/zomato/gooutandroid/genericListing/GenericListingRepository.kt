/*
 * Runs the listing POST on the IO dispatcher against the given url. It returns the Retrofit
 * response typed as Any, as the overridden signature requires, so callers cast it back. Thrown
 * exceptions reach the caller.
 */
package com.application.zomato.gooutandroid.genericListing

import com.quavaren.snippetregistrykt.protos.GenericListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenericListingRepository(
    val service: GenericListingService
) : com.application.edition.commons.generic_listing.GenericListingRepository<GenericListingsRequest, GenericListingsResponse> {

    override suspend fun fetchResults(request: GenericListingsRequest, url: String): Any =
        withContext(Dispatchers.IO) {
            service.fetchListings(url, request)
        }
}
