/*
 * The UI model for one entry of the date strip. Texts are ZTextData, and the selection flag can
 * change after construction.
 */
package com.application.zomato.eduikit.datesnippet.type1.item

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class DTDateSnippetItemDataType1(
    val title: ZTextData? = null,
    val leftTitle: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val clickAction: ActionItemData? = null,
    var isSelected: Boolean? = null,
    val isSticky: Boolean? = null,
    val secondaryClickActions: List<ActionItemData>? = null,
    val separator: SnippetConfigSeparator? = null,
    val colorConfig: ColorData? = null,
    val position: Int = 0
) : UniversalRvData, VisibleCardsHolder, Serializable {

    /**
     * Not a constructor parameter; it is assigned after the model is built.
     */
    var id: String? = null

    /**
     * Comes from VisibleCardsHolder and starts null.
     */
    override var visibleCards: Float? = null
}
