/*
 * Gson models for the header page's reply: a status string, header and item snippet lists, and a
 * bottom button and container. Every property defaults to null, so absent keys stay null.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The view model treats the page as loaded only when status equals "success", ignoring case.
 */
class HomeListGenericResponse(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomButtonContainer? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("header")
    @Expose
    val header: List<SnippetResponseData>? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null
) : Serializable

/**
 * A list of buttons under the "buttons" key. It is null when the key is absent.
 */
class BottomButtonContainer(
    @SerializedName("buttons")
    @Expose
    val buttons: List<ButtonData>? = null
) : Serializable
