/*
 * Turns a server list of SnippetResponseData into the single flat list of row objects for a
 * RecyclerView, converting each known snippet type into its display model. toRvDataList is the
 * only public entry point. It walks the response in order and picks a branch by the runtime type
 * of snippetData, and for SnippetItemListResponse also by layoutData.layoutType. Carousel lists go
 * to processHorizontalSnippetData, which wraps their converted children in one HorizontalRvData
 * row. Grid lists go to processVerticalSnippetData, which appends each child as its own row. Both
 * helpers append to the caller's list, so row order follows response order.
 */
package com.jalmevel.dining.utils

import com.application.zomato.district.R
import com.application.zomato.eduikit.billboardsnippets.type1.BillboardSnippetDataType1
import com.application.zomato.eduikit.billboardsnippets.type1.EdBillBoardSnippetDataType1
import com.application.zomato.eduikit.container.type1.ContainerSnippetDataType1
import com.application.zomato.eduikit.datesnippet.type1.DTDateSnippetDataType1
import com.application.zomato.eduikit.datesnippet.type1.item.DTDateSnippetItemDataType1
import com.application.zomato.eduikit.headersnippet.type1.EdHeaderSnippetDataType1
import com.application.zomato.eduikit.headersnippet.type1.HeaderSnippetDataType1
import com.application.zomato.eduikit.imagetext.type20.DImageTextSnippetDataType20
import com.application.zomato.eduikit.imagetext.type20.ImageTextSnippetDataType20
import com.application.zomato.eduikit.imagetext.type20.TagsWithSeparatorData
import com.application.zomato.eduikit.imagetext.type25.DTImageTextSnippetDataType25
import com.application.zomato.eduikit.imagetext.type25.ImageTextSnippetDataType25
import com.application.zomato.eduikit.imagetext.type4.EdImageTextSnippetDataType4
import com.application.zomato.eduikit.imagetext.type4.ImageTextSnippetDataType4
import com.application.zomato.eduikit.imagetext.type7.EdImageTextSnippetDataType7
import com.application.zomato.eduikit.imagetext.type7.ImageTextSnippetDataType7
import com.application.zomato.eduikit.pillsnippet.type2.EdPillSnippetDataType2
import com.application.zomato.eduikit.tabsnippet.type1.EdTabSnippetDataType1
import com.application.zomato.eduikit.utils.SnippetLayoutUtils
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

object SnippetResponseMapper {
    /**
     * Builds a new list on each call; a null or empty response yields an empty list. Each response
     * entry adds zero rows, one row, or, for grids, one row per child item.
     */
    @JvmStatic
    fun toRvDataList(response: List<SnippetResponseData>?): ArrayList<Any> {
        val rvDataList = ArrayList<Any>()
        response?.forEach {
            val snippet = it.snippetData
            // The when has no else branch, so a snippet type not listed here adds no row and is
            // skipped silently.
            when {
                // Two conditions decide the branch: the runtime type and the exact layoutType
                // string. A SnippetItemListResponse whose layoutType is null or anything other
                // than "carousel" or "grid" falls through both branches and is dropped.
                snippet is SnippetItemListResponse && it.layoutData?.layoutType == "carousel" -> {
                    processHorizontalSnippetData(it, rvDataList)
                }

                snippet is SnippetItemListResponse && it.layoutData?.layoutType == "grid" -> {
                    processVerticalSnippetData(it, rvDataList)
                }

                // Copies the billboard fields into a new Ed model, wrapping title and subtitle
                // through ZTextData.create with type 12; the other fields are passed on unchanged.
                snippet is BillboardSnippetDataType1 -> {
                    rvDataList.add(
                        EdBillBoardSnippetDataType1(
                            title = ZTextData.create(12, snippet.title),
                            subtitle = ZTextData.create(12, snippet.subtitle),
                            image = snippet.image,
                            bgColor = snippet.bgColor,
                            gradient = snippet.gradient,
                            clickAction = snippet.clickAction,
                        )
                    )
                }

                // Empty snippets need no conversion and are added as the same object.
                snippet is EmptySnippetData -> rvDataList.add(snippet)
                snippet is DTDateSnippetDataType1 -> {
                    val dateListData = ArrayList<DTDateSnippetItemDataType1>()
                    // The index from forEachIndexed becomes each item's position, so the first
                    // date gets 0, the second 1, and so on. Nullable texts stay null rather than
                    // being wrapped.
                    snippet.horizontalItems?.forEachIndexed { index, dataType1 ->
                        dateListData.add(
                            DTDateSnippetItemDataType1(
                                title = dataType1.title?.let { title -> ZTextData.create(12, title) },
                                leftTitle = dataType1.left_title?.let { leftTitle -> ZTextData.create(12, leftTitle) },
                                subtitle = dataType1.subtitle?.let { subtitle -> ZTextData.create(12, subtitle) },
                                clickAction = dataType1.clickAction,
                                isSelected = dataType1.isSelected,
                                isSticky = dataType1.isSticky,
                                secondaryClickActions = dataType1.secondaryClickActions,
                                separator = dataType1.separator,
                                colorConfig = dataType1.colorConfig,
                                position = index
                            ).apply {
                                // id is set in apply after construction instead of being passed to
                                // the constructor.
                                id = dataType1.id
                            }
                        )
                    }
                    // This overwrites items on the incoming snippet object, and that same object
                    // is added as the row, so the caller's response data is changed in place.
                    snippet.items = dateListData
                    // Date items always get a visible-cards value of 1f here, whatever the
                    // response's layoutData says.
                    SnippetLayoutUtils.applyVisibleCards(dateListData, 1f)
                    rvDataList.add(snippet)
                }

                snippet is HeaderSnippetDataType1 -> {
                    rvDataList.add(
                        EdHeaderSnippetDataType1(
                            title = ZTextData.create(12, snippet.title),
                            subtitle = ZTextData.create(12, snippet.subtitle),
                            rightTitle = ZTextData.create(12, snippet.rightTitle),
                            rightIcon = snippet.rightIcon,
                            rightButton = snippet.rightButton,
                            clickAction = snippet.clickAction,
                            id = snippet.id,
                        )
                    )
                }

                snippet is EdTabSnippetDataType1 -> {
                    // The tab snippet is converted by its own companion helper, then given a fixed
                    // height taken from the size_108 dimension resource, in pixels.
                    val tabItem = EdTabSnippetDataType1.toTabLayoutData(snippet)
                    SnippetLayoutUtils.applySnippetHeight(
                        tabItem,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_108)
                    )
                    rvDataList.add(tabItem)
                }
            }
        }

        return rvDataList
    }

    private fun processHorizontalSnippetData(snippetResponse: SnippetResponseData, rvDataList: ArrayList<Any>) {
        // This is a second type check, so the helper simply returns if it is called with any other
        // snippetData.
        val snippet = snippetResponse.snippetData as? SnippetItemListResponse ?: return
        // With a null itemList no row is added; with an empty list, one HorizontalRvData with no
        // items is still added below.
        val itemList = snippet.itemList ?: return
        val items = arrayListOf<UniversalRvData>()
        // Only these four item types are converted; any other child type is left out of the
        // carousel.
        itemList.forEach { snippetItem ->
            when (snippetItem) {
                is ImageTextSnippetDataType4 -> {
                    items.add(
                        EdImageTextSnippetDataType4(
                            image = snippetItem.image,
                            subtitle = ZTextData.create(12, snippetItem.subtitle),
                            topLeftTag = snippetItem.topLeftTag,
                            bottomLeftTag = snippetItem.bottomLeftTag,
                            bottomContainerData = ContainerSnippetDataType1.fromContainerSnippetData(snippetItem.bottomContainer),
                            clickAction = snippetItem.clickAction,
                            cornerRadius = snippetItem.cornerRadius,
                        ).apply {
                            // Tracking data is copied from the source item onto the new model so
                            // that the converted card keeps it.
                            TrackingDataUtils.copyTrackingData(this, snippetItem)
                        }
                    )
                }

                is ImageTextSnippetDataType20 -> {
                    items.add(
                        DImageTextSnippetDataType20(
                            image = snippetItem.image,
                            tags1 = TagsWithSeparatorData(
                                tags = snippetItem.tags1?.tags,
                                separator = snippetItem.tags1?.separator
                            ),
                            tags2 = TagsWithSeparatorData(
                                tags = snippetItem.tags2?.tags,
                                separator = snippetItem.tags2?.separator,
                            ),
                            title = ZTextData.create(23, snippetItem.titleData),
                            subtitle1 = ZTextData.create(12, snippetItem.subtitle1Data),
                            subtitle2 = ZTextData.create(12, snippetItem.subtitle2Data),
                            subtitle3 = ZTextData.create(12, snippetItem.subtitle3Data),
                            clickAction = snippetItem.clickAction,
                        ).apply {
                            TrackingDataUtils.copyTrackingData(this, snippetItem)
                        }
                    )
                }

                is ImageTextSnippetDataType25 -> {
                    // Type 25 items and pill items are built by their own fromSnippetData
                    // factories rather than field by field here.
                    items.add(DTImageTextSnippetDataType25.fromSnippetData(snippetItem))
                }

                is EdPillSnippetDataType2 -> {
                    items.add(EdPillSnippetDataType2.fromSnippetData(snippetItem))
                }
            }
        }
        // Only items that implement VisibleCardsHolder get a per-item value. For example,
        // visibleCards 2.5 gives each holder 2.5, while 0 gives 1. If layoutData or visibleCards
        // is null, this loop changes nothing.
        items.forEach {
            val item = it as? VisibleCardsHolder
            // A visible-cards value of 0 falls back to a single card
            snippetResponse.layoutData?.visibleCards?.let { visibleCards ->
                item?.visibleCards = if (visibleCards == 0f) 1f else visibleCards
            }
        }
        // A null layoutData or visibleCards defaults to 1f. Unlike the loop above, this call
        // passes a value of 0 through unchanged.
        SnippetLayoutUtils.applyVisibleCards(items, snippetResponse.layoutData?.visibleCards ?: 1f)
        // The whole carousel becomes one row, carrying the list's bgColor.
        rvDataList.add(
            HorizontalRvData(items = items, bgColor = snippet.bgColor)
        )
    }

    private fun processVerticalSnippetData(snippetResponse: SnippetResponseData, rvDataList: ArrayList<Any>) {
        // A non-matching snippetData leaves snippet null, so nothing is added.
        val snippet = snippetResponse.snippetData as? SnippetItemListResponse
        // Grid children are appended straight into the outer list, one row each, with no wrapper
        // row. Unlike the carousel path, children of any other type are kept and added as the
        // original object, not dropped.
        snippet?.itemList?.forEach { snippetItem ->
            when (snippetItem) {
                is ImageTextSnippetDataType7 -> {
                    // Only image, container and clickAction are carried over. Unlike the carousel
                    // type 4 and type 20 conversions, no tracking data is copied here.
                    rvDataList.add(
                        EdImageTextSnippetDataType7(
                            image = snippetItem.image,
                            container = ContainerSnippetDataType1.fromContainerSnippetData(snippetItem.container),
                            clickAction = snippetItem.clickAction,
                        )
                    )
                }
                is EdPillSnippetDataType2 -> {
                    rvDataList.add(EdPillSnippetDataType2.fromSnippetData(snippetItem))
                }
                is ImageTextSnippetDataType25 -> {
                    rvDataList.add(DTImageTextSnippetDataType25.fromSnippetData(snippetItem))
                }
                else -> rvDataList.add(snippetItem)
            }
        }
    }
}
