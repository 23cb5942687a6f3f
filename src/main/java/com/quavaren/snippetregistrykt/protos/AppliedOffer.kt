/*
 * Holds two strings, offer_type and offer_id, as a proto3 message that can be encoded, decoded and
 * passed through an Android Parcel. The companion ADAPTER does all of the byte work. encodedSize
 * and both encode paths handle tag 1, then tag 2, then any unknown bytes. decode reads tags into
 * locals and only then builds the immutable object. Empty strings are the defaults and are never
 * written, so a message with both fields empty and no unknown bytes encodes to zero bytes. CREATOR
 * reuses ADAPTER for parceling.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * unknownFields keeps the raw bytes of tags this type does not read, so they survive a decode
 * followed by a re-encode.
 */
public class AppliedOffer(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val offer_type: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val offer_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AppliedOffer, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    offer_type: String = this.offer_type,
    offer_id: String = this.offer_id,
    unknownFields: ByteString = this.unknownFields,
  ): AppliedOffer = AppliedOffer(offer_type, offer_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppliedOffer) return false
    // Unknown bytes count toward equality, so two messages with the same strings but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (offer_type != other.offer_type) return false
    if (offer_id != other.offer_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result and 0 means it has not been computed yet; caching holds
    // because every field is an immutable val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + offer_type.hashCode()
      result = result * 37 + offer_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when empty, and each string passes through sanitize first.
    result += """offer_type=${sanitize(offer_type)}"""
    result += """offer_id=${sanitize(offer_id)}"""
    return result.joinToString(prefix = "AppliedOffer{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppliedOffer> = object : ProtoAdapter<AppliedOffer>(
      FieldEncoding.LENGTH_DELIMITED,
      AppliedOffer::class,
      "type.googleapis.com/zomato.ed_snippets.AppliedOffer",
      Syntax.PROTO_3,
      null,
      "protos/combined.proto"
    ) {
      public override fun encodedSize(`value`: AppliedOffer): Int {
        var size = value.unknownFields.size
        // Example: offer_type "ab" adds 1 key byte, 1 length byte and 2 data bytes, for 4 in
        // total.
        if (value.offer_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.offer_type)
        if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.offer_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AppliedOffer): Unit {
        if (value.offer_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_type)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode and produce the same bytes: tag 1, tag 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: AppliedOffer): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offer_id)
        if (value.offer_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_type)
      }

      public override fun decode(reader: ProtoReader): AppliedOffer {
        var offer_type: String = ""
        var offer_id: String = ""
        // forEachTag visits every tag in the message and returns the bytes that readUnknownField
        // gathered for tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value replaces the earlier one.
            1 -> offer_type = ProtoAdapter.STRING.decode(reader)
            2 -> offer_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppliedOffer(
          offer_type = offer_type,
          offer_id = offer_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and both strings
      // are kept.
      public override fun redact(`value`: AppliedOffer): AppliedOffer = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels the message using ADAPTER's encoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<AppliedOffer> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
