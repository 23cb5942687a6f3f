/*
 * Start-up input: restaurant id sent as res_id, plus the cart request's query parameters.
 */
package com.zomato.dining.zomatoPayV3.data

import java.io.Serializable

data class ZomatoPayV3InitModel(
    val resId: String? = null,
    val queryParams: HashMap<String, String>? = null
) : Serializable
