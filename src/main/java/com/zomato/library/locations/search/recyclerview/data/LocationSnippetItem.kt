/*
 * Data class wrapping one TopSearchSnippetV2, so equality and hashing follow the snippet.
 */
package com.zomato.library.locations.search.recyclerview.data

import com.zomato.library.locations.search.api.TopSearchSnippetV2

data class LocationSnippetItem(val snippet: TopSearchSnippetV2)
