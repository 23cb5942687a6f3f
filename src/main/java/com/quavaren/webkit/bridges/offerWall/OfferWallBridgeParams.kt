/*
 * Gson parameters for the coupon wall call: cart type, primary entity id and a map of post body
 * fields, each null when the page omits it.
 */
package com.quavaren.webkit.bridges.offerWall

import com.quavaren.webkit.bridges.WebBridgeParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferWallBridgeParams(
    @Expose
    @SerializedName("cart_type")
    val cartType: String? = null,
    @Expose
    @SerializedName("primary_entity_id")
    val primaryEntityId: String? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: HashMap<String, String>? = null
) : WebBridgeParams
