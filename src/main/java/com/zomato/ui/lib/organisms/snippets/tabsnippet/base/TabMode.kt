/*
 * Tab layout modes, read from the JSON strings fixed and scrollable.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.SerializedName

enum class TabMode {
    @SerializedName("fixed")
    FIXED,
    @SerializedName("scrollable")
    SCROLLABLE
}
