/*
 * Gson model of a form page: a title, field snippets whose snippet data the screen filters by
 * type, a single checkbox and a bottom button. Every property is nullable and defaults to null, so
 * any key absent from the JSON stays null, and Serializable lets the page travel in bundles.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A form page: its title, its fields, the one checkbox the form screen shows, and its bottom button. */
class GenericFormData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxModel? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: BottomButton? = null
) : Serializable {

    /**
     * Wraps the button found under the "button" key. The form screen hides its submit button when
     * buttonData is null.
     */
    class BottomButton(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : Serializable
}
