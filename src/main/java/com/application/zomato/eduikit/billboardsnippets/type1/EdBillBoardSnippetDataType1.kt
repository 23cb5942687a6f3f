/*
 * List-item billboard model with nullable title and subtitle text, image, background colour,
 * gradient and click action. Unlike BillboardSnippetDataType1 it carries no JSON key annotations
 * and uses ZTextData for its texts.
 */
package com.application.zomato.eduikit.billboardsnippets.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdBillBoardSnippetDataType1(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ImageData? = null,
    val bgColor: ColorData? = null,
    val gradient: GradientColorData? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData
