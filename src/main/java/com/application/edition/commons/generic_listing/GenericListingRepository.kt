/*
 * Fetches a result for a request at a url; the result is typed loosely as Any.
 */
package com.application.edition.commons.generic_listing

interface GenericListingRepository<REQUEST, RESPONSE> {
    suspend fun fetchResults(request: REQUEST, url: String): Any
}
