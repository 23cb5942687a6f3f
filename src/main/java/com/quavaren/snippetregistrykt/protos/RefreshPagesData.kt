/*
 * Defines an immutable proto3 message that pairs a RefreshPageType with at most one payload out of
 * nine alternatives in the "data" oneof, plus any bytes the reader did not recognise. The
 * companion ADAPTER turns instances into wire bytes and back. Decoding collects each tag into a
 * local variable and then calls the constructor, so the constructor's at-most-one check covers
 * decoded input as well as hand-built values. CREATOR relies on ADAPTER for Android parceling.
 * hashCode caches its result in a field inherited from the base message, which is safe because no
 * property can change after construction.
 */
package com.quavaren.snippetregistrykt.protos

import android.os.Parcelable
import com.quavaren.snippetregistrykt.protos.RefreshPageType.REFRESH_PAGE_TYPE_UNSPECIFIED
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Tag 1 carries the page type; tags 2 to 10 are mutually exclusive payloads. The type is not
 * checked against whichever payload is set, so any pairing can be built. unknownFields holds raw
 * bytes for tags this class does not model, and encode writes them back out so they survive a
 * decode and re-encode round trip.
 */
class RefreshPagesData(
  @field:WireField(
    tag = 1,
    adapter = "com.quavaren.snippetregistrykt.protos.RefreshPageType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: RefreshPageType = REFRESH_PAGE_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.quavaren.snippetregistrykt.protos.TabRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 1,
  )
  public val tab_refresh_data: TabRefreshData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.quavaren.snippetregistrykt.protos.PageRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 2,
  )
  public val page_refresh_data: PageRefreshData? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.quavaren.snippetregistrykt.protos.GenericListingRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 3,
  )
  public val generic_listing_refresh_data: GenericListingRefreshData? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.quavaren.snippetregistrykt.protos.DiscoveryRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 4,
  )
  public val discovery_refresh_data: DiscoveryRefreshData? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.quavaren.snippetregistrykt.protos.CrystalRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 5,
  )
  public val crystal_refresh_data: CrystalRefreshData? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.quavaren.snippetregistrykt.protos.RemindMeBottomSheetRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 6,
  )
  public val remind_me_bottom_sheet: RemindMeBottomSheetRefreshData? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.quavaren.snippetregistrykt.protos.ZMoneyRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 7,
  )
  public val z_money_refresh_data: ZMoneyRefreshData? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.quavaren.snippetregistrykt.protos.GenericFormListingRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 8,
  )
  public val generic_form_listing_refresh_data: GenericFormListingRefreshData? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.quavaren.snippetregistrykt.protos.RewardInfoBottomSheetRefreshData#ADAPTER",
    oneofName = "data",
    schemaIndex = 9,
  )
  public val reward_info_bottom_sheet: RewardInfoBottomSheetRefreshData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RefreshPagesData, Nothing>(ADAPTER, unknownFields) {
  // countNonNull counts the oneof members that are set, and require throws
  // IllegalArgumentException when that count passes 1. For example, passing both tab_refresh_data
  // and page_refresh_data gives a count of 2 and the constructor fails. Because decode builds
  // through this constructor, wire input that carries two different tags from 2 to 10 also fails
  // here. Input that repeats a single tag does not fail.
  init {
    require(countNonNull(tab_refresh_data, page_refresh_data,
        generic_listing_refresh_data, discovery_refresh_data, crystal_refresh_data,
        remind_me_bottom_sheet, z_money_refresh_data, generic_form_listing_refresh_data,
        reward_info_bottom_sheet) <= 1) {
      "At most one of tab_refresh_data, page_refresh_data, generic_listing_refresh_data, discovery_refresh_data, crystal_refresh_data, remind_me_bottom_sheet, z_money_refresh_data, generic_form_listing_refresh_data, reward_info_bottom_sheet may be non-null"
    }
  }

  // Always throws AssertionError, so no builder is ever returned. Use the constructor or copy()
  // instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then every declared field by value. Two messages that differ
  // only in retained unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshPagesData) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (tab_refresh_data != other.tab_refresh_data) return false
    if (page_refresh_data != other.page_refresh_data) return false
    if (generic_listing_refresh_data != other.generic_listing_refresh_data) return false
    if (discovery_refresh_data != other.discovery_refresh_data) return false
    if (crystal_refresh_data != other.crystal_refresh_data) return false
    if (remind_me_bottom_sheet != other.remind_me_bottom_sheet) return false
    if (z_money_refresh_data != other.z_money_refresh_data) return false
    if (generic_form_listing_refresh_data != other.generic_form_listing_refresh_data) return false
    if (reward_info_bottom_sheet != other.reward_info_bottom_sheet) return false
    return true
  }

  // The inherited hashCode field starts at 0, which means "not computed yet". Each field is folded
  // in as result * 37 + field hash, and a null payload contributes 0. If the combined value is
  // exactly 0, it is recomputed on every call, which still gives the same answer.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (tab_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (page_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (generic_listing_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (discovery_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (crystal_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (remind_me_bottom_sheet?.hashCode() ?: 0)
      result = result * 37 + (z_money_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (generic_form_listing_refresh_data?.hashCode() ?: 0)
      result = result * 37 + (reward_info_bottom_sheet?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // type is always printed, even when unspecified. Payloads appear only when non-null, and
  // unknownFields never appear. A value with one page payload prints as RefreshPagesData{type=...,
  // page_refresh_data=...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (tab_refresh_data != null) result += """tab_refresh_data=$tab_refresh_data"""
    if (page_refresh_data != null) result += """page_refresh_data=$page_refresh_data"""
    if (generic_listing_refresh_data != null) result +=
        """generic_listing_refresh_data=$generic_listing_refresh_data"""
    if (discovery_refresh_data != null) result +=
        """discovery_refresh_data=$discovery_refresh_data"""
    if (crystal_refresh_data != null) result += """crystal_refresh_data=$crystal_refresh_data"""
    if (remind_me_bottom_sheet != null) result += """remind_me_bottom_sheet=$remind_me_bottom_sheet"""
    if (z_money_refresh_data != null) result += """z_money_refresh_data=$z_money_refresh_data"""
    if (generic_form_listing_refresh_data != null) result +=
        """generic_form_listing_refresh_data=$generic_form_listing_refresh_data"""
    if (reward_info_bottom_sheet != null) result +=
        """reward_info_bottom_sheet=$reward_info_bottom_sheet"""
    return result.joinToString(prefix = "RefreshPagesData{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so the oneof check in init applies to the merged
  // result. If x already holds tab_refresh_data, then x.copy(page_refresh_data = p) throws. To
  // switch payloads, pass tab_refresh_data = null at the same time.
  public fun copy(
    type: RefreshPageType = this.type,
    tab_refresh_data: TabRefreshData? = this.tab_refresh_data,
    page_refresh_data: PageRefreshData? = this.page_refresh_data,
    generic_listing_refresh_data: GenericListingRefreshData? = this.generic_listing_refresh_data,
    discovery_refresh_data: DiscoveryRefreshData? = this.discovery_refresh_data,
    crystal_refresh_data: CrystalRefreshData? = this.crystal_refresh_data,
    remind_me_bottom_sheet: RemindMeBottomSheetRefreshData? = this.remind_me_bottom_sheet,
    z_money_refresh_data: ZMoneyRefreshData? = this.z_money_refresh_data,
    generic_form_listing_refresh_data: GenericFormListingRefreshData? =
        this.generic_form_listing_refresh_data,
    reward_info_bottom_sheet: RewardInfoBottomSheetRefreshData? = this.reward_info_bottom_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): RefreshPagesData = RefreshPagesData(type, tab_refresh_data, page_refresh_data,
      generic_listing_refresh_data, discovery_refresh_data, crystal_refresh_data,
      remind_me_bottom_sheet, z_money_refresh_data, generic_form_listing_refresh_data,
      reward_info_bottom_sheet, unknownFields)

  public companion object {
    // Declared as LENGTH_DELIMITED because the message nests as a byte block. The type URL,
    // PROTO_3 syntax and source path are metadata passed to ProtoAdapter. The null argument is the
    // identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<RefreshPagesData> = object :
        ProtoAdapter<RefreshPagesData>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshPagesData::class, 
      "type.googleapis.com/zomato.ed_snippets.RefreshPagesData", 
      Syntax.PROTO_3, 
      null, 
      "protos/combined.proto"
    ) {
      // Adds up the same fields that encode writes, so the total must stay in step with encode
      // whenever a field is added or removed. type counts only when it is not
      // REFRESH_PAGE_TYPE_UNSPECIFIED, because proto3 omits an identity value. Wire's
      // encodedSizeWithTag gives 0 for a null payload, so at most one payload term adds anything.
      public override fun encodedSize(`value`: RefreshPagesData): Int {
        var size = value.unknownFields.size
        if (value.type != REFRESH_PAGE_TYPE_UNSPECIFIED) size +=
            RefreshPageType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += TabRefreshData.ADAPTER.encodedSizeWithTag(2, value.tab_refresh_data)
        size += PageRefreshData.ADAPTER.encodedSizeWithTag(3, value.page_refresh_data)
        size += GenericListingRefreshData.ADAPTER.encodedSizeWithTag(4,
            value.generic_listing_refresh_data)
        size += DiscoveryRefreshData.ADAPTER.encodedSizeWithTag(5, value.discovery_refresh_data)
        size += CrystalRefreshData.ADAPTER.encodedSizeWithTag(6, value.crystal_refresh_data)
        size += RemindMeBottomSheetRefreshData.ADAPTER.encodedSizeWithTag(7, value.remind_me_bottom_sheet)
        size += ZMoneyRefreshData.ADAPTER.encodedSizeWithTag(8, value.z_money_refresh_data)
        size += GenericFormListingRefreshData.ADAPTER.encodedSizeWithTag(9,
            value.generic_form_listing_refresh_data)
        size += RewardInfoBottomSheetRefreshData.ADAPTER.encodedSizeWithTag(10, value.reward_info_bottom_sheet)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. type is skipped
      // when it is unspecified, for the same reason as in encodedSize. Wire's encodeWithTag writes
      // nothing for a null value, so only the set payload reaches the writer.
      public override fun encode(writer: ProtoWriter, `value`: RefreshPagesData) {
        if (value.type != REFRESH_PAGE_TYPE_UNSPECIFIED) RefreshPageType.ADAPTER.encodeWithTag(writer,
            1, value.type)
        TabRefreshData.ADAPTER.encodeWithTag(writer, 2, value.tab_refresh_data)
        PageRefreshData.ADAPTER.encodeWithTag(writer, 3, value.page_refresh_data)
        GenericListingRefreshData.ADAPTER.encodeWithTag(writer, 4,
            value.generic_listing_refresh_data)
        DiscoveryRefreshData.ADAPTER.encodeWithTag(writer, 5, value.discovery_refresh_data)
        CrystalRefreshData.ADAPTER.encodeWithTag(writer, 6, value.crystal_refresh_data)
        RemindMeBottomSheetRefreshData.ADAPTER.encodeWithTag(writer, 7, value.remind_me_bottom_sheet)
        ZMoneyRefreshData.ADAPTER.encodeWithTag(writer, 8, value.z_money_refresh_data)
        GenericFormListingRefreshData.ADAPTER.encodeWithTag(writer, 9,
            value.generic_form_listing_refresh_data)
        RewardInfoBottomSheetRefreshData.ADAPTER.encodeWithTag(writer, 10, value.reward_info_bottom_sheet)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in the
      // opposite order to the forward encode. Unknown bytes go first and tag 1 goes last. The
      // finished bytes then read in the same order that the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: RefreshPagesData) {
        writer.writeBytes(value.unknownFields)
        RewardInfoBottomSheetRefreshData.ADAPTER.encodeWithTag(writer, 10, value.reward_info_bottom_sheet)
        GenericFormListingRefreshData.ADAPTER.encodeWithTag(writer, 9,
            value.generic_form_listing_refresh_data)
        ZMoneyRefreshData.ADAPTER.encodeWithTag(writer, 8, value.z_money_refresh_data)
        RemindMeBottomSheetRefreshData.ADAPTER.encodeWithTag(writer, 7, value.remind_me_bottom_sheet)
        CrystalRefreshData.ADAPTER.encodeWithTag(writer, 6, value.crystal_refresh_data)
        DiscoveryRefreshData.ADAPTER.encodeWithTag(writer, 5, value.discovery_refresh_data)
        GenericListingRefreshData.ADAPTER.encodeWithTag(writer, 4,
            value.generic_listing_refresh_data)
        PageRefreshData.ADAPTER.encodeWithTag(writer, 3, value.page_refresh_data)
        TabRefreshData.ADAPTER.encodeWithTag(writer, 2, value.tab_refresh_data)
        if (value.type != REFRESH_PAGE_TYPE_UNSPECIFIED) RefreshPageType.ADAPTER.encodeWithTag(writer,
            1, value.type)
      }

      // Every local starts at its default, which means unspecified or null, so absent tags leave
      // defaults in place. forEachTag calls the block once per field on the wire and returns the
      // bytes gathered by addUnknownField and readUnknownField. A payload tag that appears twice
      // is simply reassigned, so the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): RefreshPagesData {
        var type: RefreshPageType = REFRESH_PAGE_TYPE_UNSPECIFIED
        var tab_refresh_data: TabRefreshData? = null
        var page_refresh_data: PageRefreshData? = null
        var generic_listing_refresh_data: GenericListingRefreshData? = null
        var discovery_refresh_data: DiscoveryRefreshData? = null
        var crystal_refresh_data: CrystalRefreshData? = null
        var remind_me_bottom_sheet: RemindMeBottomSheetRefreshData? = null
        var z_money_refresh_data: ZMoneyRefreshData? = null
        var generic_form_listing_refresh_data: GenericFormListingRefreshData? = null
        var reward_info_bottom_sheet: RewardInfoBottomSheetRefreshData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that RefreshPageType does not define raises EnumConstantNotFoundException.
            // The catch stores that raw number as an unknown varint under tag 1 and leaves type at
            // REFRESH_PAGE_TYPE_UNSPECIFIED. For example, an undefined value of 99 decodes as
            // unspecified, and 99 is written back out on re-encode through unknownFields.
            1 -> try {
              type = RefreshPageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> tab_refresh_data = TabRefreshData.ADAPTER.decode(reader)
            3 -> page_refresh_data = PageRefreshData.ADAPTER.decode(reader)
            4 -> generic_listing_refresh_data = GenericListingRefreshData.ADAPTER.decode(reader)
            5 -> discovery_refresh_data = DiscoveryRefreshData.ADAPTER.decode(reader)
            6 -> crystal_refresh_data = CrystalRefreshData.ADAPTER.decode(reader)
            7 -> remind_me_bottom_sheet = RemindMeBottomSheetRefreshData.ADAPTER.decode(reader)
            8 -> z_money_refresh_data = ZMoneyRefreshData.ADAPTER.decode(reader)
            9 -> generic_form_listing_refresh_data =
                GenericFormListingRefreshData.ADAPTER.decode(reader)
            10 -> reward_info_bottom_sheet = RewardInfoBottomSheetRefreshData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing through the constructor applies the oneof check in init to the decoded fields.
        return RefreshPagesData(
          type = type,
          tab_refresh_data = tab_refresh_data,
          page_refresh_data = page_refresh_data,
          generic_listing_refresh_data = generic_listing_refresh_data,
          discovery_refresh_data = discovery_refresh_data,
          crystal_refresh_data = crystal_refresh_data,
          remind_me_bottom_sheet = remind_me_bottom_sheet,
          z_money_refresh_data = z_money_refresh_data,
          generic_form_listing_refresh_data = generic_form_listing_refresh_data,
          reward_info_bottom_sheet = reward_info_bottom_sheet,
          unknownFields = unknownFields
        )
      }

      // type is kept as it is. Whichever payload is present is replaced by its own adapter's
      // redacted copy. Unknown bytes are dropped, because their contents cannot be inspected for
      // fields that need redaction. At most one payload is non-null here, so the copy passes the
      // init check.
      public override fun redact(`value`: RefreshPagesData): RefreshPagesData = value.copy(
        tab_refresh_data = value.tab_refresh_data?.let(TabRefreshData.ADAPTER::redact),
        page_refresh_data = value.page_refresh_data?.let(PageRefreshData.ADAPTER::redact),
        generic_listing_refresh_data =
            value.generic_listing_refresh_data?.let(GenericListingRefreshData.ADAPTER::redact),
        discovery_refresh_data = value.discovery_refresh_data?.let(DiscoveryRefreshData.ADAPTER::redact),
        crystal_refresh_data = value.crystal_refresh_data?.let(CrystalRefreshData.ADAPTER::redact),
        remind_me_bottom_sheet = value.remind_me_bottom_sheet?.let(RemindMeBottomSheetRefreshData.ADAPTER::redact),
        z_money_refresh_data = value.z_money_refresh_data?.let(ZMoneyRefreshData.ADAPTER::redact),
        generic_form_listing_refresh_data =
            value.generic_form_listing_refresh_data?.let(GenericFormListingRefreshData.ADAPTER::redact),
        reward_info_bottom_sheet = value.reward_info_bottom_sheet?.let(RewardInfoBottomSheetRefreshData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Android parceling writes and reads each instance through ADAPTER, so a parcel carries the
    // same bytes as encode.
    @JvmField
    public val CREATOR: Parcelable.Creator<RefreshPagesData> = AndroidMessage.newCreator(ADAPTER)

    // Fixes the Java serialization version at 0.
    private const val serialVersionUID: Long = 0L
  }
}
