/*
 * Data for the type-6 image-text row: a title, a subtitle, a small image and a click action; as a
 * data class, two items with equal constructor fields compare equal.
 */
package com.application.zomato.eduikit.imagetext.type6

import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EdImageTextSnippetDataType6(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ImageData? = null,
    val clickAction: ActionItemData? = null
) : DTBaseSnippetData(), UniversalRvData
