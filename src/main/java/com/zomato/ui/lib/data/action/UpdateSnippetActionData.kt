/*
 * Pairs a string id with a SnippetResponseData payload; the class is open and both fields are
 * mutable, so subclasses or callers may change them after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class UpdateSnippetActionData(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("data")
    @Expose
    var data: SnippetResponseData? = null
) : Serializable
