/*
 * Gson model for image-text snippet type 7, read from the "image", "container" and "click_action"
 * keys. Its container is ContainerSnippetData, whereas the display model uses
 * ContainerSnippetDataType1, and unlike that model it is Serializable.
 */
package com.application.zomato.eduikit.imagetext.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.zomato.eduikit.container.type1.ContainerSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetDataType7(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("container")
    @Expose
    val container: ContainerSnippetData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
