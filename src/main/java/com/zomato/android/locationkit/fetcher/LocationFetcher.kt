/*
 * One method, fetchLocation, which takes nothing and returns Unit.
 */
package com.zomato.android.locationkit.fetcher

interface LocationFetcher {
    fun fetchLocation()
}
