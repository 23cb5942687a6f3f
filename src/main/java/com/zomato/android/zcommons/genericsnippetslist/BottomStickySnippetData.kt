/*
 * Gson wrapper for the sheet's bottom sticky snippet, holding the cart location data read from
 * cart_location_data.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.location.CartLocationVH
import java.io.Serializable

class BottomStickySnippetData(
    @SerializedName("cart_location_data") val cartLocationData: CartLocationVH.CartLocationData? = null
) : Serializable
