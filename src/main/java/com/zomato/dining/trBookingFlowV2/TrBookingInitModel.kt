/*
 * Serializable start data for the booking page: a string map, a source and header data.
 */
package com.zomato.dining.trBookingFlowV2

import java.io.Serializable

data class TrBookingInitModel(
    val map: HashMap<String, String>,
    val source: String? = null,
    val headerData: Any? = null
) : Serializable
