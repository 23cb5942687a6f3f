package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallAction(@SerializedName("number") val number: String? = null) : Serializable
