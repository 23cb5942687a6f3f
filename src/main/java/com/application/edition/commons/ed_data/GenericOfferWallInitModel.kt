/*
 * Carries optional cart data and post-body fields, read by Gson under cart_data and post_body, and
 * is Serializable so it can be passed whole.
 */
package com.application.edition.commons.ed_data

import com.google.gson.annotations.SerializedName
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import java.io.Serializable

data class GenericOfferWallInitModel(
    @SerializedName("cart_data") val cartData: OfferWallRequest.CartData? = null,
    @SerializedName("post_body") val postBody: HashMap<String, String>? = null
) : Serializable
