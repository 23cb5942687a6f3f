/*
 * List item for a crystal billboard snippet holding optional title, subtitle, image and button
 * data, all defaulting to null.
 */
package com.application.zomato.eduikit.billboardsnippets.crystal

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdCrystalBillBoardSnippetData(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ImageData? = null,
    val buttonData: ButtonData? = null
) : UniversalRvData
