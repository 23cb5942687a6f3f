package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class AddressField(@SerializedName("text") val text: String? = null) : UniversalRvData, Serializable
