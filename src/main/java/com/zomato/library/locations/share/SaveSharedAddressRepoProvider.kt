/*
 * Process-wide holder for a shared-address repository, null until something sets it.
 */
package com.zomato.library.locations.share

object SaveSharedAddressRepoProvider {
    var repository: SaveSharedAddressRepository? = null
}
