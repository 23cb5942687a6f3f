/*
 * Models a list of items as a nested proto3 message that can be encoded, decoded, redacted and
 * parceled. Each item has an optional title and subtitle Text and an optional Image. The outer
 * ADAPTER writes every element under tag 1 by passing the list to Item.ADAPTER through asRepeated.
 * Item.ADAPTER in turn hands each present field to Text.ADAPTER or Image.ADAPTER. Decoding mirrors
 * this: the outer decoder appends one Item per tag 1 record, and each Item decoder fills its three
 * nullable fields. Null fields and an empty list write nothing, and unknown tags at either level
 * are kept as raw bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

/**
 * items is a plain constructor parameter rather than a property, so the stored list can come from
 * immutableCopyOf below.
 */
public class AutosuggestTestSnippet(
  items: List<Item> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AutosuggestTestSnippet, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.quavaren.snippetregistrykt.protos.AutosuggestTestSnippet${'$'}Item#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * decode hands a mutable list to the constructor, so the value stored here comes from
   * immutableCopyOf rather than from that list directly.
   */
  public val items: List<Item> = immutableCopyOf("items", items)

  public fun copy(items: List<Item> = this.items, unknownFields: ByteString = this.unknownFields):
      AutosuggestTestSnippet = AutosuggestTestSnippet(items, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AutosuggestTestSnippet) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element, so order matters and each Item is compared with
    // its own equals.
    if (items != other.items) return false
    return true
  }

  /**
   * The list's hash combines each Item's hash, and each Item caches its own in the same way as
   * this class.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is not printed, so a snippet with no items shows as AutosuggestTestSnippet{}.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "AutosuggestTestSnippet{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * One entry of the list; each field is nullable, and null means the field is absent rather than
   * an empty Text or Image.
   */
  public class Item(
    @field:WireField(
      tag = 1,
      adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: Text? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val subtitle: Text? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.quavaren.snippetregistrykt.protos.Image#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val image: Image? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Item, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      title: Text? = this.title,
      subtitle: Text? = this.subtitle,
      image: Image? = this.image,
      unknownFields: ByteString = this.unknownFields,
    ): Item = Item(title, subtitle, image, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Item) return false
      // Unknown bytes count toward equality at the item level too.
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (image != other.image) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null field contributes 0, so it mixes in the same way as a present field whose hash is
        // 0.
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + (image?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Absent fields are left out, so an Item with nothing set prints as Item{}.
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (image != null) result += """image=$image"""
      return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
        FieldEncoding.LENGTH_DELIMITED,
        Item::class,
        "type.googleapis.com/zomato.ed_snippets.AutosuggestTestSnippet.Item",
        Syntax.PROTO_3,
        null,
        "protos/combined.proto"
      ) {
        public override fun encodedSize(`value`: Item): Int {
          var size = value.unknownFields.size
          // Each present field adds its key, a length prefix and the nested message's own encoded
          // size; null fields add nothing.
          if (value.title != null) size += Text.ADAPTER.encodedSizeWithTag(1, value.title)
          if (value.subtitle != null) size += Text.ADAPTER.encodedSizeWithTag(2, value.subtitle)
          if (value.image != null) size += Image.ADAPTER.encodedSizeWithTag(3, value.image)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Item): Unit {
          if (value.title != null) Text.ADAPTER.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != null) Text.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 3, value.image)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are written in descending tag order after the unknown bytes, because the reverse
        // writer prepends, giving the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Item): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 3, value.image)
          if (value.subtitle != null) Text.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != null) Text.ADAPTER.encodeWithTag(writer, 1, value.title)
        }

        public override fun decode(reader: ProtoReader): Item {
          var title: Text? = null
          var subtitle: Text? = null
          var image: Image? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1, 2 or 3 replaces the earlier nested value; the two are not
              // merged.
              1 -> title = Text.ADAPTER.decode(reader)
              2 -> subtitle = Text.ADAPTER.decode(reader)
              3 -> image = Image.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Item(
            title = title,
            subtitle = subtitle,
            image = image,
            unknownFields = unknownFields
          )
        }

        // Redaction goes into each present nested message through its own adapter and drops this
        // level's unknown bytes.
        public override fun redact(`value`: Item): Item = value.copy(
          title = value.title?.let(Text.ADAPTER::redact),
          subtitle = value.subtitle?.let(Text.ADAPTER::redact),
          image = value.image?.let(Image.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      public val CREATOR: Parcelable.Creator<Item> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AutosuggestTestSnippet> = object : ProtoAdapter<AutosuggestTestSnippet>(
      FieldEncoding.LENGTH_DELIMITED,
      AutosuggestTestSnippet::class,
      "type.googleapis.com/zomato.ed_snippets.AutosuggestTestSnippet",
      Syntax.PROTO_3,
      null,
      "protos/combined.proto"
    ) {
      public override fun encodedSize(`value`: AutosuggestTestSnippet): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each Item as its own tag 1 record, and an empty list adds 0. Example:
        // two Items of encoded size 3 each add (1 key + 1 length + 3) × 2 = 10.
        size += Item.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AutosuggestTestSnippet): Unit {
        Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AutosuggestTestSnippet):
          Unit {
        // Unknown bytes go first here because this writer prepends, so they end up after the items
        // in the output.
        writer.writeBytes(value.unknownFields)
        Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      public override fun decode(reader: ProtoReader): AutosuggestTestSnippet {
        val items = mutableListOf<Item>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record is decoded as one Item and appended, so wire order is kept.
            1 -> items.add(Item.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AutosuggestTestSnippet(
          items = items,
          unknownFields = unknownFields
        )
      }

      // redactElements applies Item.ADAPTER.redact to each element, so nested Text and Image
      // redaction runs for every item.
      public override fun redact(`value`: AutosuggestTestSnippet): AutosuggestTestSnippet =
          value.copy(
        items = value.items.redactElements(Item.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the snippet using the outer ADAPTER, which also carries the nested items.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AutosuggestTestSnippet> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
