/*
 * Carries a single url string as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. url is field 1 and treats an empty string as the default: it is
 * left out when encoding and restored as empty when the tag is missing on decode. Any other tag is
 * collected into unknownFields and re-emitted after field 1, so unmodelled data round-trips
 * unchanged. equals and hashCode use both url and those bytes, copy produces changed instances,
 * and CREATOR parcels the message with the same adapter.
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

class LogoutActionData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LogoutActionData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws AssertionError, so new values must come from copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogoutActionData) return false
        // Preserved unknown bytes are part of equality, not only url.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached hash of 0 counts as not computed; otherwise the stored value is reused without
        // rehashing url.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The url is always printed, including when it is empty.
        result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "LogoutActionData{", separator = ", ", postfix = "}")
    }

    fun copy(
        url: String = this.url,
        unknownFields: ByteString = this.unknownFields,
    ): LogoutActionData = LogoutActionData(url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogoutActionData> = object : ProtoAdapter<LogoutActionData>(
            FieldEncoding.LENGTH_DELIMITED,
            LogoutActionData::class,
            "type.googleapis.com/zomato.ed_snippets.LogoutActionData",
            Syntax.PROTO_3,
            null,
            "protos/combined.proto"
        ) {
            override fun encodedSize(`value`: LogoutActionData): Int {
                var size = value.unknownFields.size
                // For example, url "" adds nothing, so the size is just the unknown bytes' length.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LogoutActionData) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LogoutActionData) {
                // Writing the unknown bytes first into the back-to-front buffer places them after
                // url, keeping the same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): LogoutActionData {
                // Stays empty when the input has no tag 1.
                var url: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last url read is
                        // kept.
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LogoutActionData(
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps url and strips only the unknown bytes.
            override fun redact(`value`: LogoutActionData): LogoutActionData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LogoutActionData> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
