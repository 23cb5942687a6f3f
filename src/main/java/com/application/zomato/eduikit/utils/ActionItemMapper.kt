/*
 * Converts click actions into ActionItemData whose data has the class that the click handler
 * expects for its type. For a Wire ClickAction, data() picks the payload field, wireJson writes it
 * as JSON under proto names, withoutDefaults strips proto defaults, and gson reads the result into
 * the class that dataTypes lists. DataReader reads JSON actions with the same map and the same
 * gson. Because gson reads Wire messages through WireMessageReader, a target class may be a Wire
 * message as well as a plain kit class.
 */
package com.application.zomato.eduikit.utils

import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.zomato.eduikit.actionitem.DrawAndShareData
import com.application.zomato.eduikit.actionitem.OpenCrystalFromCartActionData
import com.application.zomato.eduikit.actionitem.OpenGenericPopupActionData
import com.application.zomato.eduikit.fullPageAlert.EdBackgroundMediaData
import com.application.zomato.eduikit.popup.type1.DTPopupDataType1
import com.application.zomato.eduikit.popup.type2.DTPopupDataType2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.EnablePushNotification
import com.quavaren.snippetregistrykt.protos.GenericFormBottomSheetData
import com.quavaren.snippetregistrykt.protos.OfferDetailsBottomSheet
import com.quavaren.snippetregistrykt.protos.OpenGenericFormListingData
import com.quavaren.snippetregistrykt.protos.OpenGenericListingsData
import com.quavaren.snippetregistrykt.protos.OpenImageGalleryData
import com.quavaren.snippetregistrykt.protos.OpenOfferWallActionData
import com.quavaren.snippetregistrykt.protos.OpenPaymentSettings
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.quavaren.snippetregistrykt.protos.RefreshPagesData
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.snippetregistrykt.protos.ShowSnackBarType1
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.UpdateAerobarData
import com.quavaren.snippetregistrykt.protos.UpdateToggleStateActionData
import com.quavaren.snippetregistrykt.protos.ZMoneyDataObject
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Hands each action on as the class that its branch of the click handler reads: a Wire ClickAction's payload
 * and the JSON `data` of an ActionItemData (its reader) both go through [dataTypes] and [gson].
 */
object ActionItemMapper {

    /**
     * The target type for action_list: its nested ClickActions are written by wireJson's
     * ClickAction serializer as type and data objects, then read as this list.
     */
    private val actionList: Type = TypeToken.getParameterized(List::class.java, ActionItemData::class.java).type

    /** The class each action type's branch reads its data as; other types keep the data as it came. */
    private val dataTypes: Map<String, Type> = mapOf(
        "show_toast" to ToastActionData::class.java,
        "dt_show_toast" to ShowToastActionData::class.java,
        "share" to ShareActionData::class.java,
        "api_call_on_tap" to ApiCallActionData::class.java,
        "open_crystal_from_cart" to OpenCrystalFromCartActionData::class.java,
        "update_in_calendar" to AddToCalendarData::class.java,
        "open_map" to MapActionData::class.java,
        "copy_to_clipboard" to CopyToClipboardData::class.java,
        "call" to CallAction::class.java,
        "url_in_browser" to UrlBrowserActionData::class.java,
        "open_popup_type1" to DTPopupDataType1::class.java,
        "open_rating_popup_type1" to DTPopupDataType1::class.java,
        "open_popup_type2" to DTPopupDataType2::class.java,
        "open_rating_popup_type2" to DTPopupDataType2::class.java,
        "draw_and_share" to DrawAndShareData::class.java,
        "full_page_lottie" to EdBackgroundMediaData::class.java,
        "dt_open_generic_popup" to OpenGenericPopupActionData::class.java,
        "open_generic_listing_page" to OpenGenericListingPageAction::class.java,
        "deeplink" to DeeplinkActionData::class.java,
        "show_snippet_popup" to GenericDialogData::class.java,
        "open_generic_bottom_sheet" to GenericBottomSheetData::class.java,
        "open_generic_form_bottom_sheet" to com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData::class.java,
        "download_and_share" to DownloadFileAndShareActionData::class.java,
        "open_table_reservation_page" to OpenTableReservationPageData::class.java,
        "open_offer_wall" to GenericOfferWallInitModel::class.java,
        "dismiss" to ActionItemData::class.java,
        "dt_auth_action" to ActionItemData::class.java,
        "action_list" to actionList,
        "refresh_pages" to TypeToken.getParameterized(List::class.java, RefreshPagesData::class.java).type,
        "dt_update_aerobar" to UpdateAerobarData::class.java,
        "z_money_open_settings" to ZMoneyDataObject::class.java,
        "z_money_claim_gift_card" to ZMoneyDataObject::class.java,
        "open_remind_me_bottom_sheet" to OpenRemindMeBottomSheetActionData::class.java,
        "update_toggle_state" to UpdateToggleStateActionData::class.java,
        "open_ed_generic_listings" to OpenGenericListingsData::class.java,
        "open_generic_listings" to OpenGenericListingsData::class.java,
        "open_image_gallery" to OpenImageGalleryData::class.java,
        "show_snack_bar_type_1" to ShowSnackBarType1::class.java,
        "open_search" to OpenSearchData::class.java,
        "open_ed_generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
        "enable_push_notification" to EnablePushNotification::class.java,
        "notification_blocker_sheet" to ShowNotificationBlocker::class.java,
        "open_ed_offer_details_bottom_sheet" to OfferDetailsBottomSheet::class.java,
        "open_ed_offer_wall" to OpenOfferWallActionData::class.java,
        "open_ed_generic_bottom_sheet" to com.quavaren.snippetregistrykt.protos.GenericBottomSheetData::class.java,
        "dt_open_payment_settings" to OpenPaymentSettings::class.java,
        "open_ed_generic_form_listings" to OpenGenericFormListingData::class.java,
        "open_story_collection" to OpenStoryClickActionData::class.java,
        "refresh_res_page_v2" to RefreshResPageV2ActionData::class.java
    )

    /**
     * Candidate payload fields of ClickAction: instance fields other than type and unknownFields
     * whose type is an object but not a collection or map. The list is built lazily on first use
     * and each field is made accessible once, so data() can read it by reflection.
     */
    private val dataFields by lazy {
        ClickAction::class.java.declaredFields.filter {
            !Modifier.isStatic(it.modifiers) && it.name != "type" && it.name != "unknownFields" && !it.type.isPrimitive &&
                !Collection::class.java.isAssignableFrom(it.type) && !Map::class.java.isAssignableFrom(it.type)
        }.onEach { it.isAccessible = true }
    }

    /** Writes a Wire message as JSON by its proto names (a renamed field's declaredName), a ClickAction as an ActionItemData (type and data). */
    private val wireJson: Gson = GsonBuilder()
        .setFieldNamingStrategy { it.getAnnotation(WireField::class.java)?.declaredName?.ifEmpty { null } ?: it.name }
        .registerTypeHierarchyAdapter(ClickAction::class.java, JsonSerializer<ClickAction> { action, _, context ->
            JsonObject().apply {
                // Written as given; on the reading side this string selects the data class.
                addProperty("type", action.type)
                // Absent when no payload is set; otherwise serialized through the context, so
                // nested Wire messages also get proto names and nested ClickActions take this same
                // shape.
                action.data()?.let { add("data", context.serialize(it)) }
            }
        })
        .create()

    /** Reads the kit's classes and Wire messages; a snippet list's items are image text snippets. */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(WireMessageReader)
        .registerTypeAdapter(String::class.java, JsonDeserializer { json, _, _ ->
            // A map where the kit keeps JSON text (an api call's post body) is read as that text.
            if (json.isJsonPrimitive) json.asString else json.toString()
        })
        .registerTypeAdapter(ZTextData::class.java, JsonDeserializer { json, _, context ->
            ZTextData.create(22, context.deserialize<TextData>(json, TextData::class.java))
        })
        .registerTypeAdapter(UniversalRvData::class.java, JsonDeserializer<UniversalRvData> { json, _, context ->
            context.deserialize(json, V2ImageTextSnippetDataType19::class.java)
        })
        .create()

    /**
     * Builds the ActionItemData for a Wire action; an empty type string becomes a null actionType.
     * For example, an open_search payload that already is an OpenSearchData is passed on as the
     * same object, while a deeplink payload that is not a DeeplinkActionData is converted through
     * JSON.
     */
    @JvmStatic
    fun toActionItemData(clickAction: ClickAction): ActionItemData {
        val data = clickAction.data()
        // Keyed by the raw type string; a type missing from dataTypes keeps the Wire payload as it
        // is.
        val type = dataTypes[clickAction.type]
        return ActionItemData(
            actionType = clickAction.type.ifEmpty { null },
            actionData = if (data == null || type == null || (type as? Class<*>)?.isInstance(data) == true || clickAction.type == "refresh_pages") {
                // refresh_pages keeps its Wire list even though dataTypes names a List type, which
                // only readData uses. A parameterized target such as action_list never passes the
                // isInstance test, so its data is always converted.
                data
            } else {
                // Defaults are stripped between writing and reading: a Wire string left at "" or a
                // number left at 0 is dropped, so the target class keeps its own default for that
                // field.
                gson.fromJson(withoutDefaults(wireJson.toJsonTree(data)), type)
            }
        )
    }

    /**
     * A second static entry point that behaves exactly like toActionItemData.
     */
    @JvmStatic
    fun fromClickAction(clickAction: ClickAction): ActionItemData = toActionItemData(clickAction)

    /** The data of an ActionItemData read from JSON, in the class its type's branch reads. */
    fun readData(type: String?, data: JsonElement): Any? = gson.fromJson(data, dataTypes[type] ?: Any::class.java)

    /**
     * Any type other than the two lists takes the first non-null payload field, whether or not it
     * matches the type string; when no field is set, the data is null.
     */
    private fun ClickAction.data(): Any? = when (type) {
        "action_list" -> action_list
        "refresh_pages" -> refresh_pages
        else -> dataFields.firstNotNullOfOrNull { it.get(this) }
    }

    /** Proto3 leaves unset fields at "", 0 and false; the kit's classes take those as absent. */
    private fun withoutDefaults(json: JsonElement): JsonElement {
        when {
            // Children are cleaned first, so an object that cleaning leaves empty is itself
            // removed: {"a":{"b":""},"c":1} becomes {"c":1}.
            json.isJsonObject -> json.asJsonObject.entrySet().removeIf { (_, value) -> isDefault(withoutDefaults(value)) }
            // Array elements are cleaned in place but never removed: [0, ""] stays as is and
            // [{"x":0}] becomes [{}].
            json.isJsonArray -> json.asJsonArray.forEach { withoutDefaults(it) }
        }
        // The tree is edited in place and the same instance is returned.
        return json
    }

    /**
     * Null, the empty string, false, any number equal to zero and an empty object count as
     * default; arrays never do, even when empty.
     */
    private fun isDefault(json: JsonElement): Boolean = when {
        json.isJsonNull -> true
        json.isJsonPrimitive -> (json as JsonPrimitive).let {
            (it.isString && it.asString.isEmpty()) || (it.isBoolean && !it.asBoolean) || (it.isNumber && it.asDouble == 0.0)
        }
        json.isJsonObject -> json.asJsonObject.size() == 0
        else -> false
    }

    /** Reads a Wire message from JSON by its field or JSON names, starting from its defaults. */
    private object WireMessageReader : TypeAdapterFactory {
        /**
         * Returns null for anything that is not a concrete Wire Message, which leaves it to Gson's
         * other adapters.
         */
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            if (!Message::class.java.isAssignableFrom(raw) || Modifier.isAbstract(raw.modifiers)) return null
            // The next adapter for this type after this factory, used only for writing.
            val writer = gson.getDelegateAdapter(this, type)
            // All instance fields, made accessible once per type; Wire message fields are final,
            // so read writes them through reflection.
            val fields = raw.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
            // nullSafe turns a JSON null into a null message and writes a null value as JSON null,
            // without reaching read or write.
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) = writer.write(out, value)

                override fun read(reader: JsonReader): T {
                    // Decoding zero bytes gives a message with every field at its proto default,
                    // which the JSON keys then overwrite.
                    @Suppress("UNCHECKED_CAST")
                    val message = ProtoAdapter.get(raw as Class<Message<*, *>>).decode(ByteArray(0)) as T
                    // Expects a JSON object; a key matches a field by its Kotlin name or its Wire
                    // jsonName, and unmatched keys are ignored.
                    JsonParser.parseReader(reader).asJsonObject.entrySet().forEach { (key, value) ->
                        val field = fields.firstOrNull { it.name == key || it.getAnnotation(WireField::class.java)?.jsonName == key }
                        // A JSON null keeps the default; other values are read with this gson, so
                        // nested messages come back through this reader.
                        if (field != null && !value.isJsonNull) field.set(message, gson.fromJson(value, field.genericType))
                    }
                    return message
                }
            }.nullSafe()
        }
    }

    /** ActionItemData's JSON reader: `data` is read as the class its type's branch reads. */
    class DataReader : JsonDeserializer<ActionItemData> {
        /**
         * Expects an object; type and id count only when they are JSON primitives. With a type
         * missing from dataTypes, or no type, data is read as Any, so {"k":1} becomes a map
         * holding 1.0.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionItemData {
            val item = json.asJsonObject
            val type = item.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // Positional arguments are type, data and id; a missing or null data key gives null
            // data without calling readData.
            return ActionItemData(
                type,
                item.get("data")?.takeUnless { it.isJsonNull }?.let { readData(type, it) },
                item.get("id")?.takeIf { it.isJsonPrimitive }?.asString
            )
        }
    }
}

/**
 * Null-tolerant top-level form: null gives null, and any other action goes to
 * ActionItemMapper.toActionItemData.
 */
fun toActionItemData(clickAction: ClickAction?): ActionItemData? = clickAction?.let { ActionItemMapper.toActionItemData(it) }
