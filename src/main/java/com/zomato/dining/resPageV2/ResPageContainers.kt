package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.sneakpeek.CustomTagData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import java.io.Serializable

/** The tappable info part of the page's top and bottom containers. */
class InfoContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable

/** Under the header: the info row with the restaurant's image and an icon, then its tags and its blocks. */
class TopContainer(
    @SerializedName("info_container")
    @Expose
    val infoContainer: InfoContainerData = InfoContainerData(),
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<CustomTagData>? = null,
    @SerializedName("blocks")
    @Expose
    val blocks: List<BlockContainerData>? = null
) : Serializable

/** The bar at the page's bottom: its info and an image. */
class BottomContainerData(
    @SerializedName("info_container")
    @Expose
    val infoContainer: InfoContainerData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable
