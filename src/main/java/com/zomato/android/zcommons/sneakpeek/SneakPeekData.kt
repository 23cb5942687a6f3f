/*
 * Gson model of a sneak peek card: background, title, right icon, bottom tag, two custom tags, an
 * animation action and a click action, plus optional 360-degree image data with panorama pitch and
 * yaw.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON leave their fields null.
 */
class SneakPeekData(
    @SerializedName("dining_360_image_data")
    @Expose
    val dining360ImageData: Dining360ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,
    @SerializedName("animation")
    @Expose
    val animation: ActionItemData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable {

    /**
     * Pairs the image found under image with its panorama_config.
     */
    class Dining360ImageData(
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null,
        @SerializedName("panorama_config")
        @Expose
        val panoramaConfigData: PanoramaConfigData? = null
    ) : Serializable

    /**
     * Nullable floats, so a missing angle stays null instead of becoming zero.
     */
    class PanoramaConfigData(
        @SerializedName("pitch")
        @Expose
        val pitch: Float? = null,
        @SerializedName("yaw")
        @Expose
        val yaw: Float? = null
    ) : Serializable

    /**
     * Two CustomTagData under tag1 and tag2, either of which may be null.
     */
    class BottomContainerData(
        @SerializedName("tag1")
        @Expose
        val tag1Data: CustomTagData? = null,
        @SerializedName("tag2")
        @Expose
        val tag2Data: CustomTagData? = null
    ) : Serializable
}
