/*
 * A list item with an id from the JSON key "id" and a mutable map of uploaded photo ids; because
 * the map is a LinkedHashMap, its entries keep their insertion order.
 */
package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class UploadPhotosSnippetType1Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    var uploadedPhotosId: LinkedHashMap<String, String>? = null
) : UniversalRvData, IdentifiableData, Serializable
