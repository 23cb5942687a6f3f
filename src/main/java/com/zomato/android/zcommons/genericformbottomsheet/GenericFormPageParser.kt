/*
 * Builds a Gson with two custom deserializers. A SnippetResponseData is first read by a plain
 * Gson, then its snippet_data is read again into the class mapped to its type. An ActionItemData
 * is rebuilt from its type and its data read into the mapped class. The inner reads go through the
 * deserialization context, so snippets and actions nested inside typed data, such as a sheet
 * opened by an action, pass through the same deserializers. parse returns null for null or empty
 * input and for any parsing failure.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Reads a fetched form page. A snippet's data and an action's data arrive beside their type, and
 * each type the sheet renders or handles is read into its class; others stay as parsed.
 */
internal object GenericFormPageParser {

    /**
     * Snippet type string to the class its snippet_data is read into; for any other type the
     * plainly parsed snippetData is kept.
     */
    private val snippetTypes = mapOf(
        "form_field_type_2" to FormFieldDataType2::class.java,
        "text_field_type_5" to TextFieldType5Data::class.java,
        "radio_button_type_7" to ZRadioButton7Data::class.java,
        "timer_snippet_type_2" to TimerSnippetDataType2::class.java,
        "otp_field_snippet_type_1" to OtpFieldSnippetType1Data::class.java,
        "onboarding_snippet_type_1" to OnboardingSnippetType1Data::class.java,
        "header_snippet_type_1" to com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data::class.java,
        "image_text_snippet_type_30" to com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30::class.java
    )

    /**
     * Action type string to the class of its data; open_generic_form_bottom_sheet reads a whole
     * nested page, whose items are typed in the same way.
     */
    private val actionTypes = mapOf(
        "api_call_on_tap" to ApiCallActionData::class.java,
        "dismiss" to DismissActionData::class.java,
        "open_generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
        "show_toast" to ToastActionData::class.java
    )

    /**
     * Reads the base snippet object, because handing SnippetResponseData back to this Gson's
     * context would call the same deserializer again.
     */
    private val plain = Gson()

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SnippetResponseData::class.java, JsonDeserializer<SnippetResponseData> { json, _, context ->
            plain.fromJson(json, SnippetResponseData::class.java).apply {
                // typed returns null for an unknown type, a missing key or a value that is not a
                // JSON object, and the plain value is then kept.
                snippetData = typed(json, "snippet_data", snippetTypes[type], context) ?: snippetData
            }
        })
        .registerTypeAdapter(ActionItemData::class.java, JsonDeserializer<ActionItemData> { json, _, context ->
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // A type that is not a primitive counts as absent. Data of an unknown type is read as
            // Any, so {"type":"x","data":{"a":1}} yields a map holding a=1.0. Action JSON that is
            // not an object throws, and parse then returns null for the whole page.
            ActionItemData(type, typed(json, "data", actionTypes[type], context) ?: plain.fromJson(json.asJsonObject.get("data"), Any::class.java))
        })
        .create()

    /**
     * Returns null unless a type is known and the value under key is a JSON object; a JSON array
     * under the key also gives null.
     */
    private fun typed(json: JsonElement, key: String, type: Type?, context: JsonDeserializationContext): Any? =
        json.asJsonObject.get(key)?.takeIf { type != null && it.isJsonObject }?.let { context.deserialize<Any>(it, type) }

    /**
     * Reads a whole form page with the custom deserializers; failures give null.
     */
    fun parse(json: String?): GenericFormBottomSheetData? = parse(json, GenericFormBottomSheetData::class.java)

    /** Reads another page of snippets and actions (a form screen's, a header page's) the same way. */
    fun <T> parse(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, type) }.getOrNull()
}
