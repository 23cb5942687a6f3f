/*
 * The model for one image-text type 75 row, which Gson fills from the JSON keys id, image, title
 * and subtitle. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * As a data class, its equals and hashCode are built from all four fields, so two rows with the
 * same content compare equal.
 */
data class ZV3ImageTextSnippetDataType75(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null
) : UniversalRvData, IdentifiableData, Serializable
