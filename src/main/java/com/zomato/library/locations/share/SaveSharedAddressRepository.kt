/*
 * Passes calls to the fetcher; a save counts as done only when a successful response comes back.
 */
package com.zomato.library.locations.share

class SaveSharedAddressRepository(private val fetcher: SaveSharedAddressDataFetcher) {

    suspend fun fetchFields(addressHash: String) = fetcher.fetchFields(addressHash)

    suspend fun saveAddress(addressHash: String) = fetcher.saveAddress(addressHash) != null
}
