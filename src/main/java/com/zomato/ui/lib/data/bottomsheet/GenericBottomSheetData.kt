/*
 * Describes a bottom sheet as Gson reads it: a Header, a list of items, bottom buttons and texts,
 * a background colour, API call data and a header animation image. The outer class is open with
 * mutable fields. The nested Header and HorizontalBottomButtons are data classes with read-only
 * fields, so they compare by value. Every field is nullable and stays null when its key is
 * missing.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * items is a List<Any>, so Gson fills it with untyped maps, lists, strings, Double numbers and
 * booleans, and each element must itself be Serializable for Java serialization of the sheet to
 * succeed. The nullable Boolean shouldDisableDimmingTap keeps absent apart from false.
 */
open class GenericBottomSheetData(
    @SerializedName("header")
    @Expose
    var header: Header? = null,
    @SerializedName("items")
    @Expose
    var items: List<Any>? = null,
    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,
    @SerializedName("horizontal_bottom_buttons")
    @Expose
    var horizontalBottomButtons: HorizontalBottomButtons? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("api_data")
    @Expose
    var apiData: ApiCallActionData? = null,
    @SerializedName("should_disable_dimming_tap")
    @Expose
    var shouldDisableDimmingTap: Boolean? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("header_lottie")
    @Expose
    var headerLottie: ImageData? = null,
    @SerializedName("bottom_button2")
    @Expose
    var bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text")
    @Expose
    var bottomText: TextData? = null,
    @SerializedName("bottom_text1")
    @Expose
    var bottomText1: TextData? = null
) : Serializable {

    /**
     * Title, subtitle and image for the top of the sheet, each optional.
     */
    data class Header(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null
    ) : Serializable

    /**
     * Left and right buttons with a separator flag and a Float width value, all optional.
     */
    data class HorizontalBottomButtons(
        @SerializedName("left_button")
        @Expose
        val leftButtonData: ButtonData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null,
        @SerializedName("show_top_separator")
        @Expose
        val showTopSeparator: Boolean? = null,
        @SerializedName("proportionate_width")
        @Expose
        val proportionateWidth: Float? = null
    ) : Serializable
}
