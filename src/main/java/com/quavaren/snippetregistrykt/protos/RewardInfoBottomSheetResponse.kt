/*
 * Holds the proto3 message that feeds the reward info bottom sheet: an optional top snippet, a
 * list of snippet results, two layout numbers for the top snippet and optional ApiCommonData. The
 * companion ADAPTER turns it into protobuf bytes and back. encodedSize and both encode methods
 * skip any field still at its proto3 default (null, 0.0f or 0), so only non-default values reach
 * the wire. decode starts from those same defaults, which means absent fields come back unchanged.
 * redact recurses into the nested messages and drops unknown bytes, and CREATOR reuses ADAPTER for
 * Android parcels.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Response message that contains data to show reward info bottom sheet
 */
public class RewardInfoBottomSheetResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.quavaren.snippetregistrykt.protos.SnippetResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val top_snippet: SnippetResponse? = null,
  results: List<SnippetResponse> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val top_snippet_width_factor: Float = 0.0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val top_snippet_top_offset: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.quavaren.snippetregistrykt.protos.ApiCommonData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val api_common_data: ApiCommonData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RewardInfoBottomSheetResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.quavaren.snippetregistrykt.protos.SnippetResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The annotation marks this field as repeated tag 2: every element is written as its own record,
   * and an empty list writes nothing.
   */
  public val results: List<SnippetResponse> = immutableCopyOf("results", results)

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are hidden and calling this always throws AssertionError; copy is the way to produce
   * a modified response.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    top_snippet: SnippetResponse? = this.top_snippet,
    results: List<SnippetResponse> = this.results,
    top_snippet_width_factor: Float = this.top_snippet_width_factor,
    top_snippet_top_offset: Int = this.top_snippet_top_offset,
    api_common_data: ApiCommonData? = this.api_common_data,
    unknownFields: ByteString = this.unknownFields
  ): RewardInfoBottomSheetResponse = RewardInfoBottomSheetResponse(top_snippet, results,
      top_snippet_width_factor, top_snippet_top_offset, api_common_data, unknownFields)

  /**
   * Compares every field plus the retained unknown bytes, in declaration order after the identity
   * and type checks.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardInfoBottomSheetResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (top_snippet != other.top_snippet) return false
    if (results != other.results) return false
    if (top_snippet_width_factor != other.top_snippet_width_factor) return false
    if (top_snippet_top_offset != other.top_snippet_top_offset) return false
    if (api_common_data != other.api_common_data) return false
    return true
  }

  /**
   * Cached in the base class's hashCode field, with 0 meaning not yet computed. A null nested
   * message contributes 0, the Int offset is added directly, and overflow wraps under normal Int
   * arithmetic.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (top_snippet?.hashCode() ?: 0)
      result = result * 37 + results.hashCode()
      result = result * 37 + top_snippet_width_factor.hashCode()
      result = result * 37 + top_snippet_top_offset
      result = result * 37 + (api_common_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Nullable and list fields are printed only when present, but both scalars are always printed. A
   * default response therefore prints RewardInfoBottomSheetResponse{top_snippet_width_factor=0.0,
   * top_snippet_top_offset=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (top_snippet != null) result += """top_snippet=$top_snippet"""
    if (results.isNotEmpty()) result += """results=$results"""
    result += """top_snippet_width_factor=$top_snippet_width_factor"""
    result += """top_snippet_top_offset=$top_snippet_top_offset"""
    if (api_common_data != null) result += """api_common_data=$api_common_data"""
    return result.joinToString(prefix = "RewardInfoBottomSheetResponse{", separator = ", ", postfix
        = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardInfoBottomSheetResponse> = object :
        ProtoAdapter<RewardInfoBottomSheetResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RewardInfoBottomSheetResponse::class, 
      "type.googleapis.com/zomato.ed_snippets.RewardInfoBottomSheetResponse", 
      Syntax.PROTO_3, 
      null, 
      "protos/combined.proto"
    ) {
      // Must stay in step with encode: each field is counted under exactly the same
      // default-skipping conditions, or the length prefixes written for this message would be
      // wrong.
      public override fun encodedSize(`value`: RewardInfoBottomSheetResponse): Int {
        var size = value.unknownFields.size
        if (value.top_snippet != null) size += SnippetResponse.ADAPTER.encodedSizeWithTag(1,
            value.top_snippet)
        size += SnippetResponse.ADAPTER.asRepeated().encodedSizeWithTag(2, value.results)
        if (!value.top_snippet_width_factor.equals(0.0f)) size += FLOAT.encodedSizeWithTag(3,
            value.top_snippet_width_factor)
        // A zero offset costs no bytes. A negative offset is written as a ten-byte int32 varint
        // plus its tag.
        if (value.top_snippet_top_offset != 0) size +=
            INT32.encodedSizeWithTag(4, value.top_snippet_top_offset)
        if (value.api_common_data != null) size += ApiCommonData.ADAPTER.encodedSizeWithTag(5,
            value.api_common_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RewardInfoBottomSheetResponse): Unit
          {
        // Fields go out in ascending tag order, followed by the retained unknown bytes.
        if (value.top_snippet != null) SnippetResponse.ADAPTER.encodeWithTag(writer, 1,
            value.top_snippet)
        SnippetResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.results)
        if (!value.top_snippet_width_factor.equals(0.0f)) FLOAT.encodeWithTag(writer, 3,
            value.top_snippet_width_factor)
        if (value.top_snippet_top_offset != 0) INT32.encodeWithTag(writer, 4,
            value.top_snippet_top_offset)
        if (value.api_common_data != null) ApiCommonData.ADAPTER.encodeWithTag(writer, 5,
            value.api_common_data)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          RewardInfoBottomSheetResponse): Unit {
        // The reverse writer builds output from the end, so this writes unknown bytes first and
        // then tags 5 down to 1. The finished bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.api_common_data != null) ApiCommonData.ADAPTER.encodeWithTag(writer, 5,
            value.api_common_data)
        if (value.top_snippet_top_offset != 0) INT32.encodeWithTag(writer, 4,
            value.top_snippet_top_offset)
        if (!value.top_snippet_width_factor.equals(0.0f)) FLOAT.encodeWithTag(writer, 3,
            value.top_snippet_width_factor)
        SnippetResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.results)
        if (value.top_snippet != null) SnippetResponse.ADAPTER.encodeWithTag(writer, 1,
            value.top_snippet)
      }

      public override fun decode(reader: ProtoReader): RewardInfoBottomSheetResponse {
        // Locals start at proto3 defaults so any field missing from the input decodes to null,
        // 0.0f, 0 or an empty list.
        var top_snippet: SnippetResponse? = null
        val results = mutableListOf<SnippetResponse>()
        var top_snippet_width_factor: Float = 0.0f
        var top_snippet_top_offset: Int = 0
        var api_common_data: ApiCommonData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value rather than merging, so the last top
            // snippet in the input wins.
            1 -> top_snippet = SnippetResponse.ADAPTER.decode(reader)
            // Each tag-2 record appends one element, which keeps results in wire order.
            2 -> results.add(SnippetResponse.ADAPTER.decode(reader))
            3 -> top_snippet_width_factor = FLOAT.decode(reader)
            4 -> top_snippet_top_offset = INT32.decode(reader)
            5 -> api_common_data = ApiCommonData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardInfoBottomSheetResponse(
          top_snippet = top_snippet,
          results = results,
          top_snippet_width_factor = top_snippet_width_factor,
          top_snippet_top_offset = top_snippet_top_offset,
          api_common_data = api_common_data,
          unknownFields = unknownFields
        )
      }

      // Nested messages and each list element pass through their own adapter's redact, and unknown
      // bytes are dropped; both scalar fields are kept as they are.
      public override fun redact(`value`: RewardInfoBottomSheetResponse): RewardInfoBottomSheetResponse = value.copy(
        top_snippet = value.top_snippet?.let(SnippetResponse.ADAPTER::redact),
        results = value.results.redactElements(SnippetResponse.ADAPTER),
        api_common_data = value.api_common_data?.let(ApiCommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcel support; parcelling and unparcelling go through ADAPTER's encode and decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<RewardInfoBottomSheetResponse> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
