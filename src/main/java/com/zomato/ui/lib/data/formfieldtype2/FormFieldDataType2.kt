/*
 * Models a form snippet whose input fields hold typed text. It checks that every required field is
 * filled and builds the map the form submits. isValid and jsonObject both read inputFields at the
 * moment they are called, so they reflect text edits made after parsing. The submit map is created
 * once per instance and then reused.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class FormFieldDataType2(
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("title")
    @Expose
    var titleData: TextData? = null,
    @SerializedName("input_fields")
    @Expose
    var inputFields: List<InputFieldData>? = null,
    @SerializedName("bottom_container")
    @Expose
    var bottomContainerData: BottomContainerData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : UniversalRvData, IdentifiableData, Serializable {

    /**
     * A field passes when isOptional is true or its text has a non-blank character, so a null or
     * false isOptional means the field is required. Null or empty inputFields yields true.
     * Example: fields {optional null, text " "} and {optional true, text null} give false, because
     * the first one fails.
     */
    val isValid: Boolean
        get() = inputFields.orEmpty().all { field ->
            field.isOptional == true || !field.text.isNullOrBlank()
        }

    @Transient
    private var extraValues: HashMap<String, Any?>? = null

    // What the form submits for this snippet: each input field's text under its id, plus the
    // values the sheet puts in.
    val jsonObject: HashMap<String, Any?>
        get() = (extraValues ?: HashMap<String, Any?>().also { extraValues = it }).apply {
            // Texts are put on every read, so a field's text overwrites any extra value under the
            // same id, and fields with a null id are skipped. Example: extras {"a": 1} and field
            // "a" with text "x" leave "a" mapped to "x".
            inputFields?.forEach { field -> field.id?.let { put(it, field.text) } }
        }

    /**
     * text is a var, so the equality and hash of this data class change as the text changes.
     */
    data class InputFieldData(
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("placeholder")
        @Expose
        val placeholder: TextData? = null,
        @SerializedName("text")
        @Expose
        var text: String? = null,
        @SerializedName("is_optional")
        @Expose
        val isOptional: Boolean? = null,
        var formFieldData: Any? = null
    ) : Serializable

    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        var titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        var subtitleData: TextData? = null
    ) : Serializable
}
