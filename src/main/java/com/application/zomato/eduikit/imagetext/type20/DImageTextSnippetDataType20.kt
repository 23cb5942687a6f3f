/*
 * Display data for image-text snippet type 20: an image, two tag rows with separators, a title,
 * three subtitles and a click action, with tracking fields inherited from BaseTrackingData.
 */
package com.application.zomato.eduikit.imagetext.type20

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DImageTextSnippetDataType20(
    val image: ImageData? = null,
    val tags1: TagsWithSeparatorData? = null,
    val tags2: TagsWithSeparatorData? = null,
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, VisibleCardsHolder {

    /**
     * Not a constructor value, so it starts null and is filled in after the object is built.
     */
    override var visibleCards: Float? = null
}
