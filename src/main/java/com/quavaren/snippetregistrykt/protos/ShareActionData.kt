/*
 * Defines a proto3 message with four string fields that travels as an Android parcelable. Its Wire
 * adapter sizes, encodes (forward and reverse), decodes and redacts it. Empty strings count as
 * absent: the adapter writes no bytes for them, and decode starts each field at empty, so an unset
 * field reads back unchanged. Tags the adapter does not know are kept in unknownFields during
 * decode and written after the known fields, so they survive re-encoding. CREATOR parcels the
 * message through ADAPTER, so parcels carry the same bytes as the wire form.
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
 * Every field defaults to the empty string. OMIT_IDENTITY means an empty value is not put on the
 * wire.
 */
class ShareActionData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val text: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val image_url: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val file_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ShareActionData, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws. Build changed instances with copy instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareActionData) return false
        // Unknown bytes take part in equality, so two messages whose four strings match but whose
        // preserved unknown fields differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (text != other.text) return false
        if (image_url != other.image_url) return false
        if (file_name != other.file_name) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, and zero means "not yet computed". A message whose
        // real hash is 0 is recomputed on every call, which still gives the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + hash, so the field order here fixes the value.
            // For example, a previous result of 2 and a field hash of 5 give 79.
            result = result * 37 + url.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + image_url.hashCode()
            result = result * 37 + file_name.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """url=${sanitize(url)}"""
        result += """text=${sanitize(text)}"""
        result += """image_url=${sanitize(image_url)}"""
        result += """file_name=${sanitize(file_name)}"""
        // All four fields are always listed, even when empty, for example ShareActionData{url=,
        // text=hi, image_url=, file_name=}.
        return result.joinToString(prefix = "ShareActionData{", separator = ", ", postfix = "}")
    }

    /**
     * Fields not passed keep their current values, including the unknown bytes.
     */
    public fun copy(
        url: String = this.url,
        text: String = this.text,
        image_url: String = this.image_url,
        file_name: String = this.file_name,
        unknownFields: ByteString = this.unknownFields,
    ): ShareActionData = ShareActionData(url, text, image_url, file_name, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ShareActionData> = object :
            ProtoAdapter<ShareActionData>(
                FieldEncoding.LENGTH_DELIMITED,
                ShareActionData::class,
                "type.googleapis.com/zomato.ed_snippets.ShareActionData",
                Syntax.PROTO_3,
                null,
                "protos/combined.proto"
            ) {
            // This must match what encode writes. For example, url "abc" adds one tag byte, one
            // length byte and three data bytes, for 5.
            public override fun encodedSize(`value`: ShareActionData): Int {
                var size = value.unknownFields.size
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                if (value.image_url != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url)
                if (value.file_name != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_name)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ShareActionData): Unit {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.image_url)
                if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.file_name)
                // Unknown fields go last, after known fields in tag order 1 to 4.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front. Writing the unknown bytes first
            // and the tags from 4 down to 1 therefore yields the same byte order as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: ShareActionData): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.file_name)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.image_url)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            public override fun decode(reader: ProtoReader): ShareActionData {
                var url: String = ""
                var text: String = ""
                var image_url: String = ""
                var file_name: String = ""
                // forEachTag returns the unknown bytes it collected. If a tag repeats in the
                // input, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Fields missing from the input keep their empty defaults.
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        3 -> image_url = ProtoAdapter.STRING.decode(reader)
                        4 -> file_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareActionData(
                    url = url,
                    text = text,
                    image_url = image_url,
                    file_name = file_name,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared. All four strings are kept as they are.
            public override fun redact(`value`: ShareActionData): ShareActionData = value.copy(
                unknownFields =
                    ByteString.EMPTY
            )
        }

        // The Parcelable creator is built from ADAPTER, so a parcel holds this message's encoded
        // form.
        @JvmField
        public val CREATOR: Parcelable.Creator<ShareActionData> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
