package com.application.edition.commons.ed_data

import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import java.io.Serializable

data class GenericOfferWallInitModel(
    val cartData: OfferWallRequest.CartData? = null,
    val postBody: HashMap<String, String>? = null
) : Serializable
