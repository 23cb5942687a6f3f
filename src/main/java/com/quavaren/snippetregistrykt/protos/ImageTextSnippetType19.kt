/*
 * Defines a proto3 message that carries an ordered list of nested Item messages, along with the
 * Wire ProtoAdapters that size, encode, decode and redact both types. Each Item holds up to twelve
 * optional sub-messages: images, texts, tags, a button, a click action, common data, identity and
 * media. Work passes downward. The outer adapter hands each element of items to Item.ADAPTER
 * through asRepeated, and Item.ADAPTER hands each present field to that field type's own ADAPTER.
 * Tags that decode does not recognise are kept as raw bytes in unknownFields and written back on
 * encode, so they survive a decode/encode round trip. Both classes cache their hash in the base
 * class and expose a Parcelable CREATOR built from their adapter.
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
 * Outer message whose only schema field is items, tag 1. Everything else read from the wire lands
 * in unknownFields, which is passed to the base class.
 */
class ImageTextSnippetType19(
  items: List<Item> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ImageTextSnippetType19, Nothing>(ADAPTER, unknownFields) {
  /**
   * The adapter string names Item's ADAPTER by its class path, so it has to change if Item is
   * renamed or moved. REPEATED tells Wire the field may appear any number of times.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19${'$'}Item#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val items: List<Item> = immutableCopyOf("items", items)

  /**
   * Always throws, so this message has no builder. Use copy to derive a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so callers name only what changes. The outer
   * redact relies on this to swap in redacted items and empty unknown bytes.
   */
  fun copy(items: List<Item> = this.items, unknownFields: ByteString = this.unknownFields):
      ImageTextSnippetType19 = ImageTextSnippetType19(items, unknownFields)

  /**
   * Equality includes unknownFields. Two messages with identical items but different preserved
   * unknown bytes, for example one decoded from input that carried an extra tag 2, compare
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageTextSnippetType19) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed. A message whose
   * hash really works out to 0 is recomputed on every call; the result is the same, it just is not
   * cached. Caching is valid because both inputs are vals. Example: for unknown-bytes hash u and
   * list hash L the result is u*37 + L, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list is left out entirely, so a message with no items prints as
   * ImageTextSnippetType19{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "ImageTextSnippetType19{", separator = ", ", postfix = "}")
  }

  /**
   * One entry of items. All twelve fields are nullable with tags 1 to 12, and null means absent.
   * OMIT_IDENTITY matches the adapter, which writes a field only when it is non-null.
   */
  class Item(
    @field:WireField(
      tag = 1,
      adapter = "com.quavaren.snippetregistrykt.protos.Image#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val image: Image? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.quavaren.snippetregistrykt.protos.Image#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val left_image: Image? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val title: Text? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val subtitle1: Text? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.quavaren.snippetregistrykt.protos.Text#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val subtitle2: Text? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.quavaren.snippetregistrykt.protos.Tag#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val top_right_tag: Tag? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.quavaren.snippetregistrykt.protos.Tag#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val bottom_tag: Tag? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.quavaren.snippetregistrykt.protos.Button#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val bottom_button: Button? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.quavaren.snippetregistrykt.protos.ClickAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val click_action: ClickAction? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.quavaren.snippetregistrykt.protos.SnippetCommonData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val snippet_common_data: SnippetCommonData? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.quavaren.snippetregistrykt.protos.Identity#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10,
    )
    val identity: Identity? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.quavaren.snippetregistrykt.protos.Media#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 11,
    )
    val media: Media? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Item, Nothing>(ADAPTER, unknownFields) {
    // Always throws, like the outer message. Derive changed Items with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Keeps every current field, and unknownFields, unless overridden. Item's redact calls this
    // with each field replaced by its redacted form.
    fun copy(
      image: Image? = this.image,
      left_image: Image? = this.left_image,
      title: Text? = this.title,
      subtitle1: Text? = this.subtitle1,
      subtitle2: Text? = this.subtitle2,
      top_right_tag: Tag? = this.top_right_tag,
      bottom_tag: Tag? = this.bottom_tag,
      bottom_button: Button? = this.bottom_button,
      click_action: ClickAction? = this.click_action,
      snippet_common_data: SnippetCommonData? = this.snippet_common_data,
      identity: Identity? = this.identity,
      media: Media? = this.media,
      unknownFields: ByteString = this.unknownFields,
    ): Item = Item(image, left_image, title, subtitle1, subtitle2, top_right_tag, bottom_tag,
        bottom_button, click_action, snippet_common_data, identity, media, unknownFields)

    // Compares unknownFields first and then each field in tag order, returning at the first
    // difference. Nullable fields compare equal when both are null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Item) return false
      if (unknownFields != other.unknownFields) return false
      if (image != other.image) return false
      if (left_image != other.left_image) return false
      if (title != other.title) return false
      if (subtitle1 != other.subtitle1) return false
      if (subtitle2 != other.subtitle2) return false
      if (top_right_tag != other.top_right_tag) return false
      if (bottom_tag != other.bottom_tag) return false
      if (bottom_button != other.bottom_button) return false
      if (click_action != other.click_action) return false
      if (snippet_common_data != other.snippet_common_data) return false
      if (identity != other.identity) return false
      if (media != other.media) return false
      return true
    }

    // A null field adds 0 at its step. Example: with only image set to hash h and unknownFields
    // hash u, the result is (u*37 + h) multiplied by 37 eleven more times, wrapping on Int
    // overflow. The result is stored in the base class unless it equals 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (image?.hashCode() ?: 0)
        result = result * 37 + (left_image?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle1?.hashCode() ?: 0)
        result = result * 37 + (subtitle2?.hashCode() ?: 0)
        result = result * 37 + (top_right_tag?.hashCode() ?: 0)
        result = result * 37 + (bottom_tag?.hashCode() ?: 0)
        result = result * 37 + (bottom_button?.hashCode() ?: 0)
        result = result * 37 + (click_action?.hashCode() ?: 0)
        result = result * 37 + (snippet_common_data?.hashCode() ?: 0)
        result = result * 37 + (identity?.hashCode() ?: 0)
        result = result * 37 + (media?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Only non-null fields appear, in tag order. For example, an Item with just title and media
    // prints as Item{title=..., media=...}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (image != null) result += """image=$image"""
      if (left_image != null) result += """left_image=$left_image"""
      if (title != null) result += """title=$title"""
      if (subtitle1 != null) result += """subtitle1=$subtitle1"""
      if (subtitle2 != null) result += """subtitle2=$subtitle2"""
      if (top_right_tag != null) result += """top_right_tag=$top_right_tag"""
      if (bottom_tag != null) result += """bottom_tag=$bottom_tag"""
      if (bottom_button != null) result += """bottom_button=$bottom_button"""
      if (click_action != null) result += """click_action=$click_action"""
      if (snippet_common_data != null) result += """snippet_common_data=$snippet_common_data"""
      if (identity != null) result += """identity=$identity"""
      if (media != null) result += """media=$media"""
      return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Adapter for Item: it is length-delimited when nested, declares proto3 syntax, and carries
       * the type URL and source proto path shown. CREATOR below and the outer adapter both depend
       * on it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
        FieldEncoding.LENGTH_DELIMITED, 
        Item::class, 
        "type.googleapis.com/zomato.ed_snippets.ImageTextSnippetType19.Item", 
        Syntax.PROTO_3, 
        null, 
        "protos/combined.proto"
      ) {
        // Starts from the byte count of the preserved unknown fields and adds, for each non-null
        // field, that field's tag, length prefix and payload. This must match exactly what encode
        // writes, because a forward writer uses it to emit the length prefix when an Item is
        // nested.
        override fun encodedSize(value: Item): Int {
          var size = value.unknownFields.size
          if (value.image != null) size += Image.ADAPTER.encodedSizeWithTag(1, value.image)
          if (value.left_image != null) size += Image.ADAPTER.encodedSizeWithTag(2,
              value.left_image)
          if (value.title != null) size += Text.ADAPTER.encodedSizeWithTag(3, value.title)
          if (value.subtitle1 != null) size += Text.ADAPTER.encodedSizeWithTag(4, value.subtitle1)
          if (value.subtitle2 != null) size += Text.ADAPTER.encodedSizeWithTag(5, value.subtitle2)
          if (value.top_right_tag != null) size += Tag.ADAPTER.encodedSizeWithTag(6,
              value.top_right_tag)
          if (value.bottom_tag != null) size += Tag.ADAPTER.encodedSizeWithTag(7,
              value.bottom_tag)
          if (value.bottom_button != null) size += Button.ADAPTER.encodedSizeWithTag(8,
              value.bottom_button)
          if (value.click_action != null) size += ClickAction.ADAPTER.encodedSizeWithTag(9,
              value.click_action)
          if (value.snippet_common_data != null) size +=
              SnippetCommonData.ADAPTER.encodedSizeWithTag(10, value.snippet_common_data)
          if (value.identity != null) size += Identity.ADAPTER.encodedSizeWithTag(11,
              value.identity)
          if (value.media != null) size += Media.ADAPTER.encodedSizeWithTag(12, value.media)
          return size
        }

        // The forward encode writes present fields in ascending tag order and appends unknown
        // bytes last. Null fields produce no bytes.
        override fun encode(writer: ProtoWriter, value: Item) {
          if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 1, value.image)
          if (value.left_image != null) Image.ADAPTER.encodeWithTag(writer, 2, value.left_image)
          if (value.title != null) Text.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.subtitle1 != null) Text.ADAPTER.encodeWithTag(writer, 4, value.subtitle1)
          if (value.subtitle2 != null) Text.ADAPTER.encodeWithTag(writer, 5, value.subtitle2)
          if (value.top_right_tag != null) Tag.ADAPTER.encodeWithTag(writer, 6,
              value.top_right_tag)
          if (value.bottom_tag != null) Tag.ADAPTER.encodeWithTag(writer, 7, value.bottom_tag)
          if (value.bottom_button != null) Button.ADAPTER.encodeWithTag(writer, 8,
              value.bottom_button)
          if (value.click_action != null) ClickAction.ADAPTER.encodeWithTag(writer, 9,
              value.click_action)
          if (value.snippet_common_data != null) SnippetCommonData.ADAPTER.encodeWithTag(writer, 10,
              value.snippet_common_data)
          if (value.identity != null) Identity.ADAPTER.encodeWithTag(writer, 11, value.identity)
          if (value.media != null) Media.ADAPTER.encodeWithTag(writer, 12, value.media)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer fills its buffer from the end, so the steps run backwards: unknown
        // bytes first, then tag 12 down to tag 1. The finished bytes then match the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: Item) {
          writer.writeBytes(value.unknownFields)
          if (value.media != null) Media.ADAPTER.encodeWithTag(writer, 12, value.media)
          if (value.identity != null) Identity.ADAPTER.encodeWithTag(writer, 11, value.identity)
          if (value.snippet_common_data != null) SnippetCommonData.ADAPTER.encodeWithTag(writer, 10,
              value.snippet_common_data)
          if (value.click_action != null) ClickAction.ADAPTER.encodeWithTag(writer, 9,
              value.click_action)
          if (value.bottom_button != null) Button.ADAPTER.encodeWithTag(writer, 8,
              value.bottom_button)
          if (value.bottom_tag != null) Tag.ADAPTER.encodeWithTag(writer, 7, value.bottom_tag)
          if (value.top_right_tag != null) Tag.ADAPTER.encodeWithTag(writer, 6,
              value.top_right_tag)
          if (value.subtitle2 != null) Text.ADAPTER.encodeWithTag(writer, 5, value.subtitle2)
          if (value.subtitle1 != null) Text.ADAPTER.encodeWithTag(writer, 4, value.subtitle1)
          if (value.title != null) Text.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.left_image != null) Image.ADAPTER.encodeWithTag(writer, 2, value.left_image)
          if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 1, value.image)
        }

        // Every field starts as null, so any tag missing from the input leaves that field absent.
        // If the same tag appears more than once, each occurrence decodes a fresh value that
        // replaces the previous one.
        override fun decode(reader: ProtoReader): Item {
          var image: Image? = null
          var left_image: Image? = null
          var title: Text? = null
          var subtitle1: Text? = null
          var subtitle2: Text? = null
          var top_right_tag: Tag? = null
          var bottom_tag: Tag? = null
          var bottom_button: Button? = null
          var click_action: ClickAction? = null
          var snippet_common_data: SnippetCommonData? = null
          var identity: Identity? = null
          var media: Media? = null
          // forEachTag calls the lambda once per field in the input. It returns the bytes gathered
          // by readUnknownField for tags outside 1 to 12, which become the new Item's
          // unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image = Image.ADAPTER.decode(reader)
              2 -> left_image = Image.ADAPTER.decode(reader)
              3 -> title = Text.ADAPTER.decode(reader)
              4 -> subtitle1 = Text.ADAPTER.decode(reader)
              5 -> subtitle2 = Text.ADAPTER.decode(reader)
              6 -> top_right_tag = Tag.ADAPTER.decode(reader)
              7 -> bottom_tag = Tag.ADAPTER.decode(reader)
              8 -> bottom_button = Button.ADAPTER.decode(reader)
              9 -> click_action = ClickAction.ADAPTER.decode(reader)
              10 -> snippet_common_data = SnippetCommonData.ADAPTER.decode(reader)
              11 -> identity = Identity.ADAPTER.decode(reader)
              12 -> media = Media.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Item(
            image = image,
            left_image = left_image,
            title = title,
            subtitle1 = subtitle1,
            subtitle2 = subtitle2,
            top_right_tag = top_right_tag,
            bottom_tag = bottom_tag,
            bottom_button = bottom_button,
            click_action = click_action,
            snippet_common_data = snippet_common_data,
            identity = identity,
            media = media,
            unknownFields = unknownFields
          )
        }

        // Each present field is replaced by its own adapter's redacted copy, so redaction reaches
        // nested messages. Null fields stay null, and unknown bytes are dropped because their
        // contents cannot be inspected.
        override fun redact(value: Item): Item = value.copy(
          image = value.image?.let(Image.ADAPTER::redact),
          left_image = value.left_image?.let(Image.ADAPTER::redact),
          title = value.title?.let(Text.ADAPTER::redact),
          subtitle1 = value.subtitle1?.let(Text.ADAPTER::redact),
          subtitle2 = value.subtitle2?.let(Text.ADAPTER::redact),
          top_right_tag = value.top_right_tag?.let(Tag.ADAPTER::redact),
          bottom_tag = value.bottom_tag?.let(Tag.ADAPTER::redact),
          bottom_button = value.bottom_button?.let(Button.ADAPTER::redact),
          click_action = value.click_action?.let(ClickAction.ADAPTER::redact),
          snippet_common_data = value.snippet_common_data?.let(SnippetCommonData.ADAPTER::redact),
          identity = value.identity?.let(Identity.ADAPTER::redact),
          media = value.media?.let(Media.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable support for Item built from ADAPTER, so writing and reading a parcel goes
       * through this adapter's encode and decode.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Item> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Companion for the outer message: holds its adapter and Parcelable creator.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ImageTextSnippetType19> = object :
        ProtoAdapter<ImageTextSnippetType19>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageTextSnippetType19::class, 
      "type.googleapis.com/zomato.ed_snippets.ImageTextSnippetType19", 
      Syntax.PROTO_3, 
      null, 
      "protos/combined.proto"
    ) {
      // asRepeated sizes each Item as its own tag 1 entry with a length prefix. Example: two Items
      // of 5 payload bytes each cost 1+1+5 = 7 bytes apiece, 14 in total, plus the unknown bytes.
      // An empty list adds 0.
      override fun encodedSize(value: ImageTextSnippetType19): Int {
        var size = value.unknownFields.size
        size += Item.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      // The forward path writes the list in order, one tag 1 entry per Item, and then appends the
      // preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ImageTextSnippetType19) {
        Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse: unknown bytes first, then the list, so the output
      // order matches the forward path.
      override fun encode(writer: ReverseProtoWriter, value: ImageTextSnippetType19) {
        writer.writeBytes(value.unknownFields)
        Item.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      // Each tag 1 occurrence appends one decoded Item, so the list keeps wire order and may
      // contain duplicates. Input with no tag 1 yields an empty list.
      override fun decode(reader: ProtoReader): ImageTextSnippetType19 {
        val items = mutableListOf<Item>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> items.add(Item.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageTextSnippetType19(
          items = items,
          unknownFields = unknownFields
        )
      }

      // redactElements runs Item.ADAPTER's redact on every element, and the outer unknown bytes
      // are cleared, mirroring what Item's redact does to its own fields.
      override fun redact(value: ImageTextSnippetType19): ImageTextSnippetType19 = value.copy(
        items = value.items.redactElements(Item.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support for the outer message, encoding and decoding through ADAPTER in the same
     * way as Item's CREATOR.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ImageTextSnippetType19> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
