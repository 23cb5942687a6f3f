/*
 * Holds a list of strings as an immutable proto3 message and turns it into protobuf bytes and back
 * through the companion ADAPTER. Decoding reads every tag, adds each field-1 string in the order
 * it arrives, and keeps the bytes of any other tag as unknownFields. Encoding writes those unknown
 * bytes after the strings, so data this class does not model survives a decode followed by an
 * encode. equals and hashCode cover both the list and the unknown bytes. copy returns a new
 * instance, and CREATOR parcels the message through the same adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListOfString(
    values: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListOfString, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Field 1 is repeated: an empty list adds nothing to the encoding and decodes back as an empty
     * list, and duplicates and order are kept.
     */
    val values: List<String> = immutableCopyOf("values", values)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Calling this always throws AssertionError; use copy to get a changed message.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListOfString) return false
        // Unknown bytes count toward equality, so the same values with different preserved bytes
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        // The base message caches the hash in a field where 0 means not computed yet, so a message
        // whose hash really is 0 recomputes it on each call; with unknown-bytes hash h and list
        // hash v the result is h*37+v.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty message prints as ListOfString{}.
        if (values.isNotEmpty()) result += """values=${sanitize(values)}"""
        return result.joinToString(prefix = "ListOfString{", separator = ", ", postfix = "}")
    }

    fun copy(
        values: List<String> = this.values,
        unknownFields: ByteString = this.unknownFields,
    ): ListOfString = ListOfString(values, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListOfString> = object : ProtoAdapter<ListOfString>(
            FieldEncoding.LENGTH_DELIMITED,
            ListOfString::class,
            "type.googleapis.com/zomato.ed_snippets.ListOfString",
            Syntax.PROTO_3,
            null,
            "protos/combined.proto"
        ) {
            override fun encodedSize(`value`: ListOfString): Int {
                var size = value.unknownFields.size
                // Repeated strings are not packed, so each element is sized with its own tag 1
                // prefix; the unknown bytes are counted at their stored length.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.values)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListOfString) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing the unknown bytes first puts them
            // after the strings, which is the same layout the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, `value`: ListOfString) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
            }

            override fun decode(reader: ProtoReader): ListOfString {
                val values = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one string rather than replacing the last
                        // one.
                        1 -> values += ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListOfString(
                    values = values,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps the strings and drops only the unknown bytes.
            override fun redact(`value`: ListOfString): ListOfString = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ListOfString> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
