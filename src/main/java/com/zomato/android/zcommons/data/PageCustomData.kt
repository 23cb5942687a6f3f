package com.zomato.android.zcommons.data

import java.io.Serializable

// The data a page event carries: which page it is for and that page's own data.
class PageCustomData(val pageType: String? = null, val pageData: Serializable? = null) : Serializable
