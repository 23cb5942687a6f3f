/*
 * Pairs a search result location with a subtitle override, which is empty unless the caller gives
 * one.
 */
package com.zomato.library.locations.search.model

import com.zomato.android.locationkit.data.ZomatoLocation

data class SearchResultItem(val location: ZomatoLocation, val overrideSubtitle: CharSequence = "")
