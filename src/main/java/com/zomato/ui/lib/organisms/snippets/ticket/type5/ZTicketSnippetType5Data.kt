/*
 * Gson model for a ticket snippet. Each field maps to the JSON key in its @SerializedName and
 * defaults to null. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, so keys missing from the JSON stay null. As data classes, these types
 * compare and copy by field values.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A ticket: a title over three image-and-text rows, a bottom strip with a button, a right badge and
 * two tags, drawn on a scalloped background.
 */
data class ZTicketSnippetType5Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("top_container") @Expose val topContainerData: ContainerData? = null,
    @SerializedName("middle_container") @Expose val middleContainerData: ContainerData? = null,
    @SerializedName("middle_container_2") @Expose val middleContainer2Data: ContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
    @SerializedName("right_container") @Expose val rightContainerData: RightContainerData? = null,
    @SerializedName("bottom_tag_container") @Expose val bottomTagContainer: BottomTagContainer? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("bg_gradient") @Expose val bgGradientData: GradientColorData? = null,
    @SerializedName("border_color") @Expose val borderColorData: ColorData? = null,
    @SerializedName("scallop_position_percent") @Expose val scallopPositionPercent: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable {

    /**
     * One shape shared by three rows, top_container, middle_container and middle_container_2: each
     * is an optional left image with a title and a subtitle.
     */
    data class ContainerData(
        @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null
    ) : Serializable

    /**
     * The bottom strip has its own background colour and separator, apart from the ticket-level
     * separator and background gradient.
     */
    data class BottomContainerData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null
    ) : Serializable

    /**
     * The JSON key "id" fills buttonId. Both a flat bg_color and a bg_gradient can be given, and
     * this class does not choose between them.
     */
    data class RightContainerData(
        @SerializedName("id") @Expose val buttonId: String? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("icon") @Expose val iconData: IconData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("bg_gradient") @Expose val bgGradientData: GradientColorData? = null
    ) : Serializable

    /**
     * The optional left and right tags of the bottom row, read from "left_tag" and "right_tag".
     */
    data class BottomTagContainer(
        @SerializedName("left_tag") @Expose val leftTag: TagData? = null,
        @SerializedName("right_tag") @Expose val rightTag: TagData? = null
    ) : Serializable
}
