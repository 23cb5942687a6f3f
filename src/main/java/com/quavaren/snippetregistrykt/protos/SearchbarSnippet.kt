/*
 * SearchbarSnippet is an immutable proto3 message that describes a search bar through nine fields:
 * two colors, a placeholder, an error title, a right button, a click action, two flags and shared
 * snippet data. Its companion ADAPTER converts between the object and protobuf bytes. The size and
 * encode methods skip every field that still holds its proto3 default, and decode reads tags in
 * any order into locals before building one instance, keeping unrecognized tags as raw bytes.
 * equals, hashCode and toString all cover the same nine fields, and CREATOR sends the message
 * through an Android Parcel by way of that same adapter.
 */
package com.quavaren.snippetregistrykt.protos

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter maps to one proto tag, 1 through 9. Message fields default to null
 * and scalars default to "" or false, which are exactly the values the adapter leaves out on
 * write. A default-constructed instance therefore encodes to nothing but its unknownFields.
 */
class SearchbarSnippet(
    @field:WireField(
        tag = 1,
        adapter = "com.quavaren.snippetregistrykt.protos.Color#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val border_color: Color? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val placeholder: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val error_title: Text? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.quavaren.snippetregistrykt.protos.Color#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val bg_color: Color? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.quavaren.snippetregistrykt.protos.Button#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val right_button: Button? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.quavaren.snippetregistrykt.protos.ClickAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val click_action: ClickAction? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val is_search_on_tap_disabled: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val is_caps_enabled: Boolean = false,
    @field:WireField(
        tag = 9,
        adapter = "com.quavaren.snippetregistrykt.protos.SnippetCommonData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val snippet_common_data: SnippetCommonData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SearchbarSnippet, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Every call throws AssertionError, and the method is hidden from Kotlin callers, so changed
    // instances must come from copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so callers pass only what changes. For
    // example, copy(is_caps_enabled = true) keeps the other eight fields and the existing
    // unknownFields.
    fun copy(
        border_color: Color? = this.border_color,
        placeholder: String = this.placeholder,
        error_title: Text? = this.error_title,
        bg_color: Color? = this.bg_color,
        right_button: Button? = this.right_button,
        click_action: ClickAction? = this.click_action,
        is_search_on_tap_disabled: Boolean = this.is_search_on_tap_disabled,
        is_caps_enabled: Boolean = this.is_caps_enabled,
        snippet_common_data: SnippetCommonData? = this.snippet_common_data,
        unknownFields: ByteString = this.unknownFields
    ): SearchbarSnippet = SearchbarSnippet(border_color, placeholder, error_title, bg_color,
            right_button, click_action, is_search_on_tap_disabled, is_caps_enabled,
            snippet_common_data, unknownFields)

    // Besides the nine fields, unknownFields also takes part, so two messages decoded from bytes
    // that differ only in an unrecognized tag compare as unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchbarSnippet) return false
        if (unknownFields != other.unknownFields) return false
        if (border_color != other.border_color) return false
        if (placeholder != other.placeholder) return false
        if (error_title != other.error_title) return false
        if (bg_color != other.bg_color) return false
        if (right_button != other.right_button) return false
        if (click_action != other.click_action) return false
        if (is_search_on_tap_disabled != other.is_search_on_tap_disabled) return false
        if (is_caps_enabled != other.is_caps_enabled) return false
        if (snippet_common_data != other.snippet_common_data) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, and 0 means not yet computed. A
        // hash that really comes out as 0 is simply recomputed on every call, which stays correct
        // but is not cached.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and then adds the next field's hash, and a null message
            // field adds 0. The field order matches equals, so equal messages get equal hashes.
            result = result * 37 + (border_color?.hashCode() ?: 0)
            result = result * 37 + placeholder.hashCode()
            result = result * 37 + (error_title?.hashCode() ?: 0)
            result = result * 37 + (bg_color?.hashCode() ?: 0)
            result = result * 37 + (right_button?.hashCode() ?: 0)
            result = result * 37 + (click_action?.hashCode() ?: 0)
            result = result * 37 + is_search_on_tap_disabled.hashCode()
            result = result * 37 + is_caps_enabled.hashCode()
            result = result * 37 + (snippet_common_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null message fields are left out of the string, while placeholder and both flags always
        // appear. Placeholder goes through sanitize so that its text cannot break the
        // comma-separated layout.
        val result = mutableListOf<String>()
        if (border_color != null) result += """border_color=$border_color"""
        result += """placeholder=${sanitize(placeholder)}"""
        if (error_title != null) result += """error_title=$error_title"""
        if (bg_color != null) result += """bg_color=$bg_color"""
        if (right_button != null) result += """right_button=$right_button"""
        if (click_action != null) result += """click_action=$click_action"""
        result += """is_search_on_tap_disabled=$is_search_on_tap_disabled"""
        result += """is_caps_enabled=$is_caps_enabled"""
        if (snippet_common_data != null) result += """snippet_common_data=$snippet_common_data"""
        return result.joinToString(prefix = "SearchbarSnippet{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The adapter reports LENGTH_DELIMITED encoding and proto3 syntax, together with the type
         * URL and source file name. It is the single codec used by the message, by its nested
         * fields and by CREATOR.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchbarSnippet> = object : ProtoAdapter<SearchbarSnippet>(
            FieldEncoding.LENGTH_DELIMITED, 
            SearchbarSnippet::class, 
            "type.googleapis.com/zomato.ed_snippets.SearchbarSnippet", 
            Syntax.PROTO_3, 
            null, 
            "protos/combined.proto"
        ) {
            // This returns the byte count that encode will produce, using the same skip conditions
            // so the two stay in step. For example, a message with only is_caps_enabled = true
            // takes 2 bytes: a one-byte key (8 shl 3 = 64, which is below 128) plus a one-byte
            // varint 1.
            override fun encodedSize(value: SearchbarSnippet): Int {
                var size = value.unknownFields.size
                if (value.border_color != null) size += Color.ADAPTER.encodedSizeWithTag(1, value.border_color)
                // Under proto3 an empty placeholder counts as absent and costs no bytes, just as
                // false flags cost none.
                if (value.placeholder != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder)
                if (value.error_title != null) size += Text.ADAPTER.encodedSizeWithTag(3, value.error_title)
                if (value.bg_color != null) size += Color.ADAPTER.encodedSizeWithTag(4, value.bg_color)
                if (value.right_button != null) size += Button.ADAPTER.encodedSizeWithTag(5, value.right_button)
                if (value.click_action != null) size += ClickAction.ADAPTER.encodedSizeWithTag(6, value.click_action)
                if (value.is_search_on_tap_disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_search_on_tap_disabled)
                if (value.is_caps_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_caps_enabled)
                if (value.snippet_common_data != null) size += SnippetCommonData.ADAPTER.encodedSizeWithTag(9, value.snippet_common_data)
                return size
            }

            // Fields are written in ascending tag order, and any unknown fields are appended after
            // them.
            override fun encode(writer: ProtoWriter, value: SearchbarSnippet) {
                if (value.border_color != null) Color.ADAPTER.encodeWithTag(writer, 1, value.border_color)
                if (value.placeholder != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
                if (value.error_title != null) Text.ADAPTER.encodeWithTag(writer, 3, value.error_title)
                if (value.bg_color != null) Color.ADAPTER.encodeWithTag(writer, 4, value.bg_color)
                if (value.right_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.right_button)
                if (value.click_action != null) ClickAction.ADAPTER.encodeWithTag(writer, 6, value.click_action)
                if (value.is_search_on_tap_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_search_on_tap_disabled)
                if (value.is_caps_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_caps_enabled)
                if (value.snippet_common_data != null) SnippetCommonData.ADAPTER.encodeWithTag(writer, 9, value.snippet_common_data)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the steps run in
            // reverse. unknownFields goes first here and ends up last, which makes the final bytes
            // match the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SearchbarSnippet) {
                writer.writeBytes(value.unknownFields)
                if (value.snippet_common_data != null) SnippetCommonData.ADAPTER.encodeWithTag(writer, 9, value.snippet_common_data)
                if (value.is_caps_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_caps_enabled)
                if (value.is_search_on_tap_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_search_on_tap_disabled)
                if (value.click_action != null) ClickAction.ADAPTER.encodeWithTag(writer, 6, value.click_action)
                if (value.right_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.right_button)
                if (value.bg_color != null) Color.ADAPTER.encodeWithTag(writer, 4, value.bg_color)
                if (value.error_title != null) Text.ADAPTER.encodeWithTag(writer, 3, value.error_title)
                if (value.placeholder != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder)
                if (value.border_color != null) Color.ADAPTER.encodeWithTag(writer, 1, value.border_color)
            }

            // Every local starts at its proto3 default, so a tag missing from the input leaves
            // that default in place. When a tag repeats, the later value replaces the earlier one,
            // including for message fields.
            override fun decode(reader: ProtoReader): SearchbarSnippet {
                var border_color: Color? = null
                var placeholder: String = ""
                var error_title: Text? = null
                var bg_color: Color? = null
                var right_button: Button? = null
                var click_action: ClickAction? = null
                var is_search_on_tap_disabled: Boolean = false
                var is_caps_enabled: Boolean = false
                var snippet_common_data: SnippetCommonData? = null
                // forEachTag walks through each field key until the message ends. Tags outside 1
                // to 9 are kept by readUnknownField, and the collected bytes are returned here as
                // unknownFields so they can be written back on re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> border_color = Color.ADAPTER.decode(reader)
                        2 -> placeholder = ProtoAdapter.STRING.decode(reader)
                        3 -> error_title = Text.ADAPTER.decode(reader)
                        4 -> bg_color = Color.ADAPTER.decode(reader)
                        5 -> right_button = Button.ADAPTER.decode(reader)
                        6 -> click_action = ClickAction.ADAPTER.decode(reader)
                        7 -> is_search_on_tap_disabled = ProtoAdapter.BOOL.decode(reader)
                        8 -> is_caps_enabled = ProtoAdapter.BOOL.decode(reader)
                        9 -> snippet_common_data = SnippetCommonData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Only one instance is built, after the whole input has been read, which keeps the
                // message immutable.
                return SearchbarSnippet(
                    border_color = border_color,
                    placeholder = placeholder,
                    error_title = error_title,
                    bg_color = bg_color,
                    right_button = right_button,
                    click_action = click_action,
                    is_search_on_tap_disabled = is_search_on_tap_disabled,
                    is_caps_enabled = is_caps_enabled,
                    snippet_common_data = snippet_common_data,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is replaced by its own redacted form, and unknownFields is
            // dropped because its contents cannot be inspected. Placeholder and both flags are
            // copied through unchanged.
            override fun redact(value: SearchbarSnippet): SearchbarSnippet = value.copy(
                border_color = value.border_color?.let(Color.ADAPTER::redact),
                error_title = value.error_title?.let(Text.ADAPTER::redact),
                bg_color = value.bg_color?.let(Color.ADAPTER::redact),
                right_button = value.right_button?.let(Button.ADAPTER::redact),
                click_action = value.click_action?.let(ClickAction.ADAPTER::redact),
                snippet_common_data = value.snippet_common_data?.let(SnippetCommonData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The Parcelable creator writes and reads the message through ADAPTER, so the parcel
         * carries the same protobuf bytes that encode produces.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchbarSnippet> = AndroidMessage.newCreator(ADAPTER)

        /**
         * serialVersionUID is fixed at 0L so that Java serialization of this class uses a constant
         * identifier.
         */
        private const val serialVersionUID: Long = 0L
    }
}
