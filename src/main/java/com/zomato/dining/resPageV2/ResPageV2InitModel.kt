package com.zomato.dining.resPageV2

import java.io.Serializable

/**
 * What the page is opened for: the restaurant id and the deeplink's other query parameters, all
 * sent with every page request.
 */
class ResPageV2InitModel(
    val resId: String? = null,
    val queryParams: HashMap<String, String>? = null
) : Serializable
