/*
 * SwitchData is an immutable protobuf message holding two flags, two nested Config messages and an
 * Icon, plus any unrecognized field bytes so they survive a decode-then-encode round trip. The
 * companion ADAPTER objects do all sizing, encoding, decoding and redaction, and they hand each
 * nested field to Config.ADAPTER, ClickAction.ADAPTER, Color.ADAPTER or Icon.ADAPTER. Each CREATOR
 * uses its class's adapter to parcel that message on Android. Changes go through copy, which
 * builds a new instance. hashCode stores its result in the inherited hashCode field the first time
 * it is computed.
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
import okio.ByteString

/**
 * Tags 1 to 5 set the wire numbers. OMIT_IDENTITY means a default value (false for the flags, null
 * for the messages) is left off the wire, and decoding rebuilds it as that same default.
 */
class SwitchData(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val is_selected: Boolean = false,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val is_enabled: Boolean = false,
    @WireField(
        tag = 3,
        adapter = "com.quavaren.snippetregistrykt.protos.SwitchData${'$'}Config#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val selected_config: Config? = null,
    @WireField(
        tag = 4,
        adapter = "com.quavaren.snippetregistrykt.protos.SwitchData${'$'}Config#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val unselected_config: Config? = null,
    @WireField(
        tag = 5,
        adapter = "com.quavaren.snippetregistrykt.protos.Icon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val icon: Icon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SwitchData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so the return type is Nothing; use copy to derive a changed
     * message.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(is_enabled = true) changes only that
     * flag and keeps the other fields and the unknownFields bytes.
     */
    fun copy(
        is_selected: Boolean = this.is_selected,
        is_enabled: Boolean = this.is_enabled,
        selected_config: Config? = this.selected_config,
        unselected_config: Config? = this.unselected_config,
        icon: Icon? = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): SwitchData = SwitchData(is_selected, is_enabled, selected_config, unselected_config, icon,
            unknownFields)

    /**
     * Unknown bytes are compared too. Two messages with equal declared fields but different
     * unrecognized bytes are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwitchData) return false
        if (unknownFields != other.unknownFields) return false
        if (is_selected != other.is_selected) return false
        if (is_enabled != other.is_enabled) return false
        if (selected_config != other.selected_config) return false
        if (unselected_config != other.unselected_config) return false
        if (icon != other.icon) return false
        return true
    }

    /**
     * A stored 0 means "not yet computed". If the real hash happens to be 0, it is recomputed on
     * every call. Each step multiplies by 37 and adds the next field's hash, with 0 for a null
     * message. For example, is_selected = true adds Boolean's 1231 to unknownFields.hashCode() *
     * 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + is_selected.hashCode()
            result = result * 37 + is_enabled.hashCode()
            result = result * 37 + (selected_config?.hashCode() ?: 0)
            result = result * 37 + (unselected_config?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Both flags always print, and null message fields are skipped. A message with only defaults
     * prints "SwitchData{is_selected=false, is_enabled=false}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_selected=$is_selected"""
        result += """is_enabled=$is_enabled"""
        if (selected_config != null) result +=
                """selected_config=$selected_config"""
        if (unselected_config != null) result +=
                """unselected_config=$unselected_config"""
        if (icon != null) result += """icon=$icon"""
        return result.joinToString(prefix = "SwitchData{", separator = ", ", postfix = "}")
    }

    /**
     * Config pairs a ClickAction with two Colors. All three are nullable, and null means the field
     * is absent on the wire.
     */
    class Config(
        @WireField(
            tag = 1,
            adapter = "com.quavaren.snippetregistrykt.protos.ClickAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val click_action: ClickAction? = null,
        @WireField(
            tag = 2,
            adapter = "com.quavaren.snippetregistrykt.protos.Color#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val bg_color: Color? = null,
        @WireField(
            tag = 3,
            adapter = "com.quavaren.snippetregistrykt.protos.Color#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val icon_color: Color? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Config, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            click_action: ClickAction? = this.click_action,
            bg_color: Color? = this.bg_color,
            icon_color: Color? = this.icon_color,
            unknownFields: ByteString = this.unknownFields
        ): Config = Config(click_action, bg_color, icon_color, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Config) return false
            if (unknownFields != other.unknownFields) return false
            if (click_action != other.click_action) return false
            if (bg_color != other.bg_color) return false
            if (icon_color != other.icon_color) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (click_action?.hashCode() ?: 0)
                result = result * 37 + (bg_color?.hashCode() ?: 0)
                result = result * 37 + (icon_color?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (click_action != null) result +=
                    """click_action=$click_action"""
            if (bg_color != null) result += """bg_color=$bg_color"""
            if (icon_color != null) result += """icon_color=$icon_color"""
            return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Config is embedded in SwitchData as a length-delimited field. The type URL and
             * PROTO_3 syntax identify it in the combined schema file.
             */
            @JvmField val ADAPTER: ProtoAdapter<Config> = object : ProtoAdapter<Config>(
        FieldEncoding.LENGTH_DELIMITED, 
        Config::class, 
        "type.googleapis.com/zomato.ed_snippets.SwitchData.Config", 
        Syntax.PROTO_3, 
        null, 
        "protos/combined.proto"
      ) {
      // encodedSizeWithTag returns 0 for a null value, so only present fields and the raw unknown
      // bytes add to the size.
      override fun encodedSize(`value`: Config): Int {
        var size = value.unknownFields.size
        size += ClickAction.ADAPTER.encodedSizeWithTag(1, value.click_action)
        size += Color.ADAPTER.encodedSizeWithTag(2, value.bg_color)
        size += Color.ADAPTER.encodedSizeWithTag(3, value.icon_color)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, `value`: Config) {
        ClickAction.ADAPTER.encodeWithTag(writer, 1, value.click_action)
        Color.ADAPTER.encodeWithTag(writer, 2, value.bg_color)
        Color.ADAPTER.encodeWithTag(writer, 3, value.icon_color)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end. That is why the calls run backwards,
      // unknown bytes then tags 3, 2, 1, so the output matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Config) {
        writer.writeBytes(value.unknownFields)
        Color.ADAPTER.encodeWithTag(writer, 3, value.icon_color)
        Color.ADAPTER.encodeWithTag(writer, 2, value.bg_color)
        ClickAction.ADAPTER.encodeWithTag(writer, 1, value.click_action)
      }

      // Each field starts null and stays null if its tag never appears. If a tag repeats, the
      // later value replaces the earlier one. forEachTag returns the bytes that readUnknownField
      // kept for unrecognized tags.
      override fun decode(reader: ProtoReader): Config {
        var click_action: ClickAction? = null
        var bg_color: Color? = null
        var icon_color: Color? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> click_action = ClickAction.ADAPTER.decode(reader)
            2 -> bg_color = Color.ADAPTER.decode(reader)
            3 -> icon_color = Color.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Config(
          click_action = click_action,
          bg_color = bg_color,
          icon_color = icon_color,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present nested message through its own adapter and drops the
      // unknown bytes, because their contents cannot be inspected.
      override fun redact(`value`: Config): Config = value.copy(
        click_action = value.click_action?.let(ClickAction.ADAPTER::redact),
        bg_color = value.bg_color?.let(Color.ADAPTER::redact),
        icon_color = value.icon_color?.let(Color.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

            /**
             * Parcels a Config by encoding it with ADAPTER, and rebuilds it by decoding with the
             * same adapter.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = AndroidMessage.newCreator(ADAPTER)

            private const val serialVersionUID: Long = 0L

        }
    }

    /**
     * The top-level adapter is built the same way as Config's, and it delegates tags 3 to 5 to the
     * nested adapters.
     */
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<SwitchData> = object : ProtoAdapter<SwitchData>(
    FieldEncoding.LENGTH_DELIMITED, 
    SwitchData::class, 
    "type.googleapis.com/zomato.ed_snippets.SwitchData", 
    Syntax.PROTO_3, 
    null, 
    "protos/combined.proto"
  ) {
      // The flags are counted only when true, so a default false costs 0 bytes, matching encode.
      // For example, is_selected = true with everything else default gives a size of 1 tag byte
      // plus 1 value byte, plus the unknown bytes.
      override fun encodedSize(`value`: SwitchData): Int {
        var size = value.unknownFields.size
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_selected)
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_enabled)
        size += Config.ADAPTER.encodedSizeWithTag(3, value.selected_config)
        size += Config.ADAPTER.encodedSizeWithTag(4, value.unselected_config)
        size += Icon.ADAPTER.encodedSizeWithTag(5, value.icon)
        return size
      }

      // The size checks in encodedSize must stay in step with these writes, or a length prefix
      // written from encodedSize would not match the bytes actually emitted.
      override fun encode(writer: ProtoWriter, `value`: SwitchData) {
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_selected)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        Config.ADAPTER.encodeWithTag(writer, 3, value.selected_config)
        Config.ADAPTER.encodeWithTag(writer, 4, value.unselected_config)
        Icon.ADAPTER.encodeWithTag(writer, 5, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse order mirrors the forward encode: unknown bytes, then tags 5 down to 1, with
      // the same false checks on the flags.
      override fun encode(writer: ReverseProtoWriter, `value`: SwitchData) {
        writer.writeBytes(value.unknownFields)
        Icon.ADAPTER.encodeWithTag(writer, 5, value.icon)
        Config.ADAPTER.encodeWithTag(writer, 4, value.unselected_config)
        Config.ADAPTER.encodeWithTag(writer, 3, value.selected_config)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_selected)
      }

      // A flag whose tag is absent stays false, which is also what an explicit false decodes to,
      // so the two cases cannot be told apart. A repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): SwitchData {
        var is_selected: Boolean = false
        var is_enabled: Boolean = false
        var selected_config: Config? = null
        var unselected_config: Config? = null
        var icon: Icon? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_selected = ProtoAdapter.BOOL.decode(reader)
            2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            3 -> selected_config = Config.ADAPTER.decode(reader)
            4 -> unselected_config = Config.ADAPTER.decode(reader)
            5 -> icon = Icon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SwitchData(
          is_selected = is_selected,
          is_enabled = is_enabled,
          selected_config = selected_config,
          unselected_config = unselected_config,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // The flags pass through unchanged. Only the nested messages are redacted, through their
      // adapters, and the unknown bytes are cleared.
      override fun redact(`value`: SwitchData): SwitchData = value.copy(
        selected_config = value.selected_config?.let(Config.ADAPTER::redact),
        unselected_config = value.unselected_config?.let(Config.ADAPTER::redact),
        icon = value.icon?.let(Icon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

        /**
         * Lets SwitchData be passed in a Bundle or Intent, serialized with the same wire format as
         * ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchData> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L

    }
}
