/*
 * Holds one proto3 message whose only field is a string-to-string map, and converts it to and from
 * protobuf bytes through the companion ADAPTER. The constructor keeps the map through
 * immutableCopyOf and any unrecognised field bytes in unknownFields. ADAPTER writes every map
 * entry under tag 1, followed by the retained unknown bytes. When decoding, it merges each tag-1
 * entry into one map before building the message. CREATOR parcels the message through the same
 * ADAPTER, so the parcel form is the protobuf encoding.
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
import okio.ByteString

public class RewardInfoBottomSheetRequest(
  post_body: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RewardInfoBottomSheetRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0
  )
  /**
   * The annotation tells Wire to read and write this field as tag 1, with STRING used for both
   * keys and values.
   */
  public val post_body: Map<String, String> = immutableCopyOf("post_body", post_body)

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are hidden and calling this always throws AssertionError; use copy to derive a
   * changed message instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(post_body: Map<String, String> = this.post_body, unknownFields: ByteString =
      this.unknownFields): RewardInfoBottomSheetRequest =
      RewardInfoBottomSheetRequest(post_body, unknownFields)

  /**
   * Retained unknown bytes take part in equality, so two requests with the same map but different
   * unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardInfoBottomSheetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (post_body != other.post_body) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; a
   * message whose real hash is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + post_body.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out entirely, so a default request prints as
    // RewardInfoBottomSheetRequest{}.
    if (post_body.isNotEmpty()) result += """post_body=$post_body"""
    return result.joinToString(prefix = "RewardInfoBottomSheetRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardInfoBottomSheetRequest> = object :
        ProtoAdapter<RewardInfoBottomSheetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RewardInfoBottomSheetRequest::class, 
      "type.googleapis.com/zomato.ed_snippets.RewardInfoBottomSheetRequest", 
      Syntax.PROTO_3, 
      null, 
      "protos/combined.proto"
    ) {
      // The map adapter is built lazily on first use and shared by size, encode and decode; it
      // writes each entry as a separate tag-1 record.
      private val postBodyAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      public override fun encodedSize(`value`: RewardInfoBottomSheetRequest): Int {
        var size = value.unknownFields.size
        size += postBodyAdapter.value.encodedSizeWithTag(1, value.post_body)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RewardInfoBottomSheetRequest):
          Unit {
        postBodyAdapter.value.encodeWithTag(writer, 1, value.post_body)
        // The forward writer emits known fields first and the retained unknown bytes last.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RewardInfoBottomSheetRequest):
          Unit {
        // ReverseProtoWriter fills its buffer from the end, so writing in the opposite order
        // yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        postBodyAdapter.value.encodeWithTag(writer, 1, value.post_body)
      }

      public override fun decode(reader: ProtoReader): RewardInfoBottomSheetRequest {
        val post_body = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Map entries can arrive as many tag-1 records. putAll merges them, so a repeated key
            // keeps the value read last.
            1 -> post_body.putAll(postBodyAdapter.value.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardInfoBottomSheetRequest(
          post_body = post_body,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes and returns the map unchanged.
      public override fun redact(`value`: RewardInfoBottomSheetRequest): RewardInfoBottomSheetRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcel support that serialises through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RewardInfoBottomSheetRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
