package com.zomato.android.zcommons.data.page

import java.io.Serializable

// What the search page keeps across the recreate for a theme switch: the query it showed.
class SearchPageThemeSwitchUpdateData(val query: String? = null) : Serializable
