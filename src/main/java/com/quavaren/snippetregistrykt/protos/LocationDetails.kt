/*
 * Wraps a single city_key string as a proto3 message and moves it to and from protobuf bytes
 * through the companion ADAPTER. city_key is field 1 and follows the proto3 rule that an empty
 * string is the default, so encoding skips it and decoding leaves it empty when the tag is absent.
 * Tags other than 1 are kept as unknownFields and written back, so data this class does not model
 * survives a decode followed by an encode. equals and hashCode cover city_key and the unknown
 * bytes, copy makes changed instances, and CREATOR parcels through the same adapter.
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

class LocationDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val city_key: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<LocationDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws AssertionError; use copy for modified instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationDetails) return false
        // Messages that differ only in preserved unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (city_key != other.city_key) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 is read as not yet computed, so the hash is worked out as
        // unknownFields hash times 37 plus the city_key hash, then stored.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + city_key.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the empty-list case in ListOfString, city_key is printed even when it is empty.
        result += """city_key=${sanitize(city_key)}"""
        return result.joinToString(prefix = "LocationDetails{", separator = ", ", postfix = "}")
    }

    fun copy(
        city_key: String = this.city_key,
        unknownFields: ByteString = this.unknownFields,
    ): LocationDetails = LocationDetails(city_key, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationDetails> = object : ProtoAdapter<LocationDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            LocationDetails::class,
            "type.googleapis.com/zomato.ed_snippets.LocationDetails",
            Syntax.PROTO_3,
            null,
            "protos/combined.proto"
        ) {
            override fun encodedSize(`value`: LocationDetails): Int {
                var size = value.unknownFields.size
                // An empty city_key contributes 0 bytes, so a default message with no unknown
                // fields has an encoded size of 0.
                if (value.city_key != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.city_key)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LocationDetails) {
                if (value.city_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.city_key)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the unknown bytes are written
            // first here to land after field 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: LocationDetails) {
                writer.writeBytes(value.unknownFields)
                if (value.city_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.city_key)
            }

            override fun decode(reader: ProtoReader): LocationDetails {
                // Starts at the proto3 default, so input without tag 1 yields an empty city_key.
                var city_key: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins because each
                        // one overwrites city_key.
                        1 -> city_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LocationDetails(
                    city_key = city_key,
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves city_key unchanged and removes only the unknown bytes.
            override fun redact(`value`: LocationDetails): LocationDetails = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetails> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
