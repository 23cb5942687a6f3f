/*
 * Display data for image-text snippet type 25, built from the Gson model by fromSnippetData.
 */
package com.application.zomato.eduikit.imagetext.type25

import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DTImageTextSnippetDataType25(
    val image: ImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, VisibleCardsHolder {

    override var visibleCards: Float? = null

    companion object {
        /**
         * Copies the image and click action as they are, wraps title and subtitle in ZTextData
         * with the types 23 and 12, and then copies the tracking fields onto the new object inside
         * apply, so the result carries the source's tracking data.
         */
        @JvmStatic
        fun fromSnippetData(data: ImageTextSnippetDataType25): DTImageTextSnippetDataType25 =
            DTImageTextSnippetDataType25(
                image = data.image,
                title = ZTextData.create(23, data.title),
                subtitle = ZTextData.create(12, data.subtitle),
                clickAction = data.clickAction
            ).apply { TrackingDataUtils.copyTrackingData(this, data) }
    }
}
