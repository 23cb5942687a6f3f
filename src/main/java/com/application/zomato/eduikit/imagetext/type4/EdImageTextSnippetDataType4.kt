/*
 * Display data for image-text snippet type 4: an image, a subtitle, two corner tags, a bottom
 * container, a click action and an optional corner radius, with tracking fields from
 * BaseTrackingData.
 */
package com.application.zomato.eduikit.imagetext.type4

import com.application.zomato.eduikit.container.type1.ContainerSnippetDataType1
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdImageTextSnippetDataType4(
    val image: ImageData? = null,
    val subtitle: ZTextData? = null,
    val topLeftTag: TagData? = null,
    val bottomLeftTag: TagData? = null,
    val bottomContainerData: ContainerSnippetDataType1? = null,
    val clickAction: ActionItemData? = null,
    val cornerRadius: Float? = null
) : BaseTrackingData(), UniversalRvData, VisibleCardsHolder {

    /**
     * Not set by the constructor; it starts null and is assigned later.
     */
    override var visibleCards: Float? = null
}
