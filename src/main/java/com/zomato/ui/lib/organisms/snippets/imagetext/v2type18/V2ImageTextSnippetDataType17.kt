/*
 * Story row data in which status is the one mutable field, starting UNSEEN. A caller can mark it
 * CLICKED in place, and the next setData then dims the image to half alpha through
 * ProgressiveImageView.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V2ImageTextSnippetDataType17(
    val clickAction: ActionItemData? = null,
    val id: String? = null,
    var status: ProgressiveImageView.Status = ProgressiveImageView.Status.UNSEEN,
    val imageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null
) : UniversalRvData, Serializable
