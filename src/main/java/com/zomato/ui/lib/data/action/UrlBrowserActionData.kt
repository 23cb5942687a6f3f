/*
 * Wraps one optional URL string read from the JSON key "url".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlBrowserActionData(@SerializedName("url") val url: String? = null) : Serializable
