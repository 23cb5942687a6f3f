/*
 * Gson model for image-text snippet type 4, read from snake_case keys such as "top_left_tag",
 * "bottom_container" and "corner_radius". Every field is nullable and left null when its key is
 * absent. Its bottom container is ContainerSnippetData and its subtitle TextData, while
 * EdImageTextSnippetDataType4 uses ContainerSnippetDataType1 and ZTextData, so going from one to
 * the other needs a conversion step.
 */
package com.application.zomato.eduikit.imagetext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.zomato.eduikit.container.type1.ContainerSnippetData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextSnippetDataType4(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("bottom_left_tag")
    @Expose
    val bottomLeftTag: TagData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ContainerSnippetData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null
) : BaseTrackingData(), UniversalRvData
