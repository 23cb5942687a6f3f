/*
 * Gson model for the page's top navigation: icon color, search bar look, header image, a
 * dynamic-visibility flag and action buttons. Each field maps to its @SerializedName key, and an
 * absent key leaves it null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class NavigationActions(
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null,
    @SerializedName("search_config")
    @Expose
    val searchConfig: SearchConfig? = null,
    @SerializedName("header_image")
    @Expose
    val headerImage: ImageData? = null,
    @SerializedName("visibility_dynamic")
    @Expose
    val visibilityDynamic: Boolean? = null,
    @SerializedName("buttons")
    @Expose
    val buttons: List<ActionButton>? = null
) : Serializable {

    /**
     * Look of the search bar: title text, corner radius, background color and an optional border.
     */
    class SearchConfig(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Float? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border")
        @Expose
        val border: Border? = null
    ) : Serializable

    /**
     * Border made of a list of colors and a width, both read from JSON.
     */
    class Border(
        @SerializedName("colors")
        @Expose
        val colors: List<ColorData>? = null,
        @SerializedName("width")
        @Expose
        val width: Float? = null
    ) : Serializable

    class ActionButton(
        @SerializedName("data")
        @Expose
        val data: ButtonData? = null
    ) : Serializable

    /**
     * ActionButton uses this nested ButtonData, not the atomiclib one. color is a var, so it can
     * be changed after parsing, while every other field here is read-only.
     */
    class ButtonData(
        @SerializedName("color")
        @Expose
        var color: Int? = null,
        @SerializedName("show_round_border")
        @Expose
        val shouldShowRoundBorder: Boolean? = null
    ) : Serializable
}
