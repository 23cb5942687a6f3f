/*
 * Holds an immutable proto3 request message made of two strings, three optional nested messages, a
 * repeated list and two flags, and makes it Parcelable on Android. The companion ADAPTER is its
 * one codec. encodedSize and both encode overloads write only fields that differ from their
 * defaults, decode rebuilds an instance from a ProtoReader, and redact strips nested and unknown
 * content. Bytes from unrecognised tags are kept in unknownFields and written back on encode, so
 * they survive a decode and encode round trip. CREATOR sends parcel reads and writes through the
 * same ADAPTER.
 */
package com.quavaren.snippetregistrykt.protos

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are left off the wire when they equal their default (empty string,
 * null or false). After decoding, a field set explicitly to its default cannot be told apart from
 * one that was never set.
 */
public class GetCartDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val service_type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val requested_from: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.quavaren.snippetregistrykt.protos.LocationDetails#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val location_details: LocationDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.quavaren.snippetregistrykt.protos.UserDetails#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val user_details: UserDetails? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.quavaren.snippetregistrykt.protos.CartDetails#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val cart_details: CartDetails? = null,
  payment_details: List<PaymentDetails> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val apply_edition_points: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val first_cart_load: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetCartDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  // Tag 6 is REPEATED, so each list element is written as its own tagged entry. Decoding appends
  // one element for each entry it meets.
  @field:WireField(
    tag = 6,
    adapter = "com.quavaren.snippetregistrykt.protos.PaymentDetails#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.REPEATED
  )
  // The property holds the result of immutableCopyOf rather than the constructor argument itself,
  // and it is named after the field.
  public val payment_details: List<PaymentDetails> = immutableCopyOf("payment_details",
      payment_details)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  // Always throws AssertionError. To derive a changed instance, call copy with named arguments
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    // The identity check comes first, then the type check, then unknownFields. As a result, two
    // messages with identical known fields but different unrecognised bytes are unequal.
    if (other === this) return true
    if (other !is GetCartDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (service_type != other.service_type) return false
    if (requested_from != other.requested_from) return false
    if (location_details != other.location_details) return false
    if (user_details != other.user_details) return false
    if (cart_details != other.cart_details) return false
    if (payment_details != other.payment_details) return false
    if (apply_edition_points != other.apply_edition_points) return false
    if (first_cart_load != other.first_cart_load) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
  // value whose hash really is 0 is recomputed on every call. Each step multiplies the running
  // total by 37 before adding the next field, and null messages add 0. For example, if
  // unknownFields hashes to 1 and service_type to 2, the result is 39 after two steps. Int
  // overflow wraps silently.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + service_type.hashCode()
      result = result * 37 + requested_from.hashCode()
      result = result * 37 + (location_details?.hashCode() ?: 0)
      result = result * 37 + (user_details?.hashCode() ?: 0)
      result = result * 37 + (cart_details?.hashCode() ?: 0)
      result = result * 37 + payment_details.hashCode()
      result = result * 37 + apply_edition_points.hashCode()
      result = result * 37 + first_cart_load.hashCode()
      hashCode = result
    }
    return result
  }

  // Strings pass through sanitize. Null messages and an empty payment list are omitted, while both
  // booleans are always printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """service_type=${sanitize(service_type)}"""
    result += """requested_from=${sanitize(requested_from)}"""
    if (location_details != null) result +=
        """location_details=$location_details"""
    if (user_details != null) result += """user_details=$user_details"""
    if (cart_details != null) result += """cart_details=$cart_details"""
    if (payment_details.isNotEmpty()) result += """payment_details=$payment_details"""
    result += """apply_edition_points=$apply_edition_points"""
    result += """first_cart_load=$first_cart_load"""
    return result.joinToString(prefix = "GetCartDetailsRequest{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value. The new instance is built through the primary
  // constructor, so payment_details goes through immutableCopyOf again. unknownFields is kept
  // unless it is overridden.
  public fun copy(
    service_type: String = this.service_type,
    requested_from: String = this.requested_from,
    location_details: LocationDetails? = this.location_details,
    user_details: UserDetails? = this.user_details,
    cart_details: CartDetails? = this.cart_details,
    payment_details: List<PaymentDetails> = this.payment_details,
    apply_edition_points: Boolean = this.apply_edition_points,
    first_cart_load: Boolean = this.first_cart_load,
    unknownFields: ByteString = this.unknownFields
  ): GetCartDetailsRequest = GetCartDetailsRequest(service_type, requested_from, location_details,
      user_details, cart_details, payment_details, apply_edition_points, first_cart_load,
      unknownFields)

  public companion object {
    // LENGTH_DELIMITED is needed because, when this message is nested, its bytes are written
    // behind a length prefix. The type URL, the PROTO_3 syntax and the source path are passed as
    // descriptive metadata.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCartDetailsRequest> = object :
        ProtoAdapter<GetCartDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCartDetailsRequest::class, 
      "type.googleapis.com/zomato.ed_snippets.GetCartDetailsRequest", 
      PROTO_3, 
      null, 
      "protos/combined.proto"
    ) {
      // This must count exactly the bytes that encode writes, using the same default-skipping
      // checks. Otherwise the length prefix written for an enclosing message would not match its
      // body. unknownFields is counted in full because encode always appends it.
      public override fun encodedSize(value: GetCartDetailsRequest): Int {
        var size = value.unknownFields.size
        // Each string costs one key byte, plus a varint length, plus the string's UTF-8 bytes. For
        // example, a service_type of "cart" gives key 10 (1 shl 3 or 2) in one byte, a length of 4
        // in one byte and 4 data bytes, for 6 in all.
        if (value.service_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.service_type)
        if (value.requested_from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.requested_from)
        if (value.location_details != null) size += LocationDetails.ADAPTER.encodedSizeWithTag(3,
            value.location_details)
        if (value.user_details != null) size += UserDetails.ADAPTER.encodedSizeWithTag(4,
            value.user_details)
        if (value.cart_details != null) size += CartDetails.ADAPTER.encodedSizeWithTag(5,
            value.cart_details)
        // The list adds the size of every element's tagged entry and is not guarded by a default
        // check.
        size += PaymentDetails.ADAPTER.asRepeated().encodedSizeWithTag(6, value.payment_details)
        // A true flag costs 2 bytes. Key 56 (7 shl 3) fits in one varint byte, and the value 1
        // takes another.
        if (value.apply_edition_points != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.apply_edition_points)
        if (value.first_cart_load != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.first_cart_load)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      public override fun encode(writer: ProtoWriter, value: GetCartDetailsRequest) {
        if (value.service_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.service_type)
        if (value.requested_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.requested_from)
        if (value.location_details != null) LocationDetails.ADAPTER.encodeWithTag(writer, 3,
            value.location_details)
        if (value.user_details != null) UserDetails.ADAPTER.encodeWithTag(writer, 4,
            value.user_details)
        if (value.cart_details != null) CartDetails.ADAPTER.encodeWithTag(writer, 5,
            value.cart_details)
        PaymentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.payment_details)
        if (value.apply_edition_points != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.apply_edition_points)
        if (value.first_cart_load != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.first_cart_load)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse:
      // unknownFields first and tag 1 last. The output then matches the layout of the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetCartDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.first_cart_load != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.first_cart_load)
        if (value.apply_edition_points != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.apply_edition_points)
        PaymentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.payment_details)
        if (value.cart_details != null) CartDetails.ADAPTER.encodeWithTag(writer, 5,
            value.cart_details)
        if (value.user_details != null) UserDetails.ADAPTER.encodeWithTag(writer, 4,
            value.user_details)
        if (value.location_details != null) LocationDetails.ADAPTER.encodeWithTag(writer, 3,
            value.location_details)
        if (value.requested_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.requested_from)
        if (value.service_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.service_type)
      }

      public override fun decode(reader: ProtoReader): GetCartDetailsRequest {
        // Each local starts at its proto3 default, so tags that are absent from the input leave
        // those defaults in the decoded message.
        var service_type: String = ""
        var requested_from: String = ""
        var location_details: LocationDetails? = null
        var user_details: UserDetails? = null
        var cart_details: CartDetails? = null
        val payment_details = mutableListOf<PaymentDetails>()
        var apply_edition_points: Boolean = false
        var first_cart_load: Boolean = false
        // forEachTag loops once per field read from the input and returns the bytes of any fields
        // handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag repeats, later single-valued entries replace earlier ones, and nested
            // messages are replaced rather than merged.
            1 -> service_type = ProtoAdapter.STRING.decode(reader)
            2 -> requested_from = ProtoAdapter.STRING.decode(reader)
            3 -> location_details = LocationDetails.ADAPTER.decode(reader)
            4 -> user_details = UserDetails.ADAPTER.decode(reader)
            5 -> cart_details = CartDetails.ADAPTER.decode(reader)
            // Only this branch accumulates, adding one element for each tag 6 entry.
            6 -> payment_details.add(PaymentDetails.ADAPTER.decode(reader))
            7 -> apply_edition_points = ProtoAdapter.BOOL.decode(reader)
            8 -> first_cart_load = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed to the constructor, which stores it through immutableCopyOf.
        return GetCartDetailsRequest(
          service_type = service_type,
          requested_from = requested_from,
          location_details = location_details,
          user_details = user_details,
          cart_details = cart_details,
          payment_details = payment_details,
          apply_edition_points = apply_edition_points,
          first_cart_load = first_cart_load,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements are passed to their own adapters' redact. unknownFields
      // is cleared because its contents cannot be inspected field by field. Strings and booleans
      // are copied through unchanged.
      public override fun redact(value: GetCartDetailsRequest): GetCartDetailsRequest =
          value.copy(
        location_details = value.location_details?.let(LocationDetails.ADAPTER::redact),
        user_details = value.user_details?.let(UserDetails.ADAPTER::redact),
        cart_details = value.cart_details?.let(CartDetails.ADAPTER::redact),
        payment_details = value.payment_details.redactElements(PaymentDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels carry the protobuf encoding produced by ADAPTER, so reading one back goes through
    // decode.
    @JvmField
    public val CREATOR: Parcelable.Creator<GetCartDetailsRequest> = AndroidMessage.newCreator(ADAPTER)

    // A fixed serialization version identifier for this class.
    private const val serialVersionUID: Long = 0L
  }
}
