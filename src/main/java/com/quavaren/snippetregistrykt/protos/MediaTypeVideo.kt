/*
 * Holds one video entry (a URL, an aspect ratio, an optional thumbnail image, an audio-button flag
 * and a volume-control position) as an immutable proto3 message that can also be passed as an
 * Android Parcelable. The companion ADAPTER is the only codec: its size, encode and decode methods
 * all work on the same tags 1, 2, 3, 6 and 7, and none of them writes a field that holds its
 * default value. Any tag that decode does not know is kept in unknownFields and written out again
 * on encode, so reading and then writing a message keeps those bytes. equals and hashCode include
 * unknownFields, and CREATOR builds parcels through ADAPTER.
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
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The wire tags are 1, 2, 3, 6 and 7, while schemaIndex runs from 0 to 4. The tag numbers set the
 * binary format, so changing one makes the class unable to read bytes encoded earlier.
 */
class MediaTypeVideo(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val url: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val aspect_ratio: Float = 0.0F,
    @field:WireField(
        adapter = "com.quavaren.snippetregistrykt.protos.Image#ADAPTER",
        label = Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val thumbnail: Image? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 6
    )
    val should_hide_audio_button: Boolean = false,
    @field:WireField(
        adapter = "com.quavaren.snippetregistrykt.protos.VolumeContainerPosition#ADAPTER",
        label = Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 7
    )
    val volume_container_position: VolumeContainerPosition = VolumeContainerPosition.POSITION_TOP_RIGHT,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaTypeVideo, Nothing>(ADAPTER, unknownFields) {

    @Suppress("DEPRECATION")
    @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build; see " +
            "https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * This always throws, so callers must use copy to get a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every argument defaults to the current value, so unknownFields carry over unless a caller
     * replaces them.
     */
    fun copy(
        url: String = this.url,
        aspect_ratio: Float = this.aspect_ratio,
        thumbnail: Image? = this.thumbnail,
        should_hide_audio_button: Boolean = this.should_hide_audio_button,
        volume_container_position: VolumeContainerPosition =
                this.volume_container_position,
        unknownFields: ByteString = this.unknownFields
    ): MediaTypeVideo = MediaTypeVideo(url, aspect_ratio, thumbnail, should_hide_audio_button,
        volume_container_position, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaTypeVideo) return false
        // Two messages with the same fields but different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (aspect_ratio != other.aspect_ratio) return false
        if (thumbnail != other.thumbnail) return false
        if (should_hide_audio_button != other.should_hide_audio_button) return false
        if (volume_container_position != other.volume_container_position) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field. Zero means it has not been
        // computed yet, so a message whose hash really is 0 is computed again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the hash of the next field. A
            // null thumbnail adds 0.
            result = result * 37 + url.hashCode()
            result = result * 37 + aspect_ratio.hashCode()
            result = result * 37 + (thumbnail?.hashCode() ?: 0)
            result = result * 37 + should_hide_audio_button.hashCode()
            result = result * 37 + volume_container_position.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only url passes through sanitize. The other values are printed as they are, and a null
        // thumbnail is left out of the text.
        result += """url=${sanitize(url)}"""
        result += """aspect_ratio=$aspect_ratio"""
        if (thumbnail != null) result += """thumbnail=$thumbnail"""
        result += """should_hide_audio_button=$should_hide_audio_button"""
        result += """volume_container_position=$volume_container_position"""
        return result.joinToString(prefix = "MediaTypeVideo{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * This adapter is the one that equals, parcelling and the constructor's superclass all
         * rely on. It declares a length-delimited proto3 message with its type URL and source
         * proto path.
         */
        @JvmField
        val ADAPTER : ProtoAdapter<MediaTypeVideo> = object :
                ProtoAdapter<MediaTypeVideo>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaTypeVideo::class, 
            "type.googleapis.com/zomato.ed_snippets.MediaTypeVideo", 
            PROTO_3, 
            null, 
            "protos/combined.proto"
        ) {
            // The size is the sum of what encode writes. For example, url "ab" takes 1 tag byte, 1
            // length byte and 2 data bytes, which is 4. A nonzero aspect_ratio takes 1 tag byte
            // and 4 fixed bytes, which is 5. Added to unknownFields, that gives 9.
            override fun encodedSize(value: MediaTypeVideo): Int {
                var size = value.unknownFields.size
                if (value.url != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                // Float.equals treats -0.0F as different from 0.0F, so a negative zero counts as
                // set and is written.
                if (!value.aspect_ratio.equals(0.0F)) size +=
                        ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.aspect_ratio)
                if (value.thumbnail != null) size +=
                        Image.ADAPTER.encodedSizeWithTag(3, value.thumbnail)
                if (value.should_hide_audio_button != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.should_hide_audio_button)
                // POSITION_TOP_RIGHT is the default here, so that position is never put on the
                // wire.
                if (value.volume_container_position != VolumeContainerPosition.POSITION_TOP_RIGHT)
                        size +=
                        VolumeContainerPosition.ADAPTER.encodedSizeWithTag(7,
                        value.volume_container_position)
                return size
            }

            // Fields go out in ascending tag order, and the preserved unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: MediaTypeVideo) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (!value.aspect_ratio.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
                        value.aspect_ratio)
                if (value.thumbnail != null) Image.ADAPTER.encodeWithTag(writer, 3, value.thumbnail)
                if (value.should_hide_audio_button != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        6, value.should_hide_audio_button)
                if (value.volume_container_position != VolumeContainerPosition.POSITION_TOP_RIGHT)
                        VolumeContainerPosition.ADAPTER.encodeWithTag(writer, 7,
                        value.volume_container_position)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer lays bytes down back to front. Writing unknownFields first and
            // url last gives the same byte order as the forward encode, so the two paths must be
            // kept mirrored.
            override fun encode(writer: ReverseProtoWriter, value: MediaTypeVideo) {
                writer.writeBytes(value.unknownFields)
                if (value.volume_container_position != VolumeContainerPosition.POSITION_TOP_RIGHT)
                        VolumeContainerPosition.ADAPTER.encodeWithTag(writer, 7,
                        value.volume_container_position)
                if (value.should_hide_audio_button != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        6, value.should_hide_audio_button)
                if (value.thumbnail != null) Image.ADAPTER.encodeWithTag(writer, 3, value.thumbnail)
                if (!value.aspect_ratio.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
                        value.aspect_ratio)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            @Suppress("UNCHECKED_CAST")
            override fun decode(reader: ProtoReader): MediaTypeVideo {
                // Every local starts at its default, so a tag missing from the input leaves that
                // default in the result.
                var url: String = ""
                var aspect_ratio: Float = 0.0F
                var thumbnail: Image? = null
                var should_hide_audio_button: Boolean = false
                var volume_container_position: VolumeContainerPosition =
                        VolumeContainerPosition.POSITION_TOP_RIGHT
                // Each occurrence of a known tag overwrites the value read before it, so the last
                // one wins. That includes the thumbnail, which is replaced rather than merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> aspect_ratio = ProtoAdapter.FLOAT.decode(reader)
                        3 -> thumbnail = Image.ADAPTER.decode(reader)
                        6 -> should_hide_audio_button = ProtoAdapter.BOOL.decode(reader)
                        // If the enum number is unrecognized, the position keeps its earlier
                        // value. The raw number is stored as a varint unknown field, so it
                        // survives re-encoding.
                        7 -> try {
                            volume_container_position = VolumeContainerPosition.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaTypeVideo(
                    url = url,
                    aspect_ratio = aspect_ratio,
                    thumbnail = thumbnail,
                    should_hide_audio_button = should_hide_audio_button,
                    volume_container_position = volume_container_position,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknownFields and redacts the thumbnail through Image's adapter.
            // url, aspect_ratio and the other scalar fields stay unchanged.
            override fun redact(value: MediaTypeVideo): MediaTypeVideo = value.copy(
                thumbnail = value.thumbnail?.let(Image.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel writing and reading go through ADAPTER, so the parcel holds the same bytes as
         * encode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaTypeVideo> = AndroidMessage.newCreator(ADAPTER)

        /**
         * A fixed serial version keeps Java serialization of this class stable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
