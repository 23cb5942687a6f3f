/*
 * The UI model for a header row, with a title, a subtitle, a right title, icon and button, a click
 * action and an id. Every field is optional.
 */
package com.application.zomato.eduikit.headersnippet.type1

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EdHeaderSnippetDataType1(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val rightTitle: ZTextData? = null,
    val rightIcon: IconData? = null,
    val rightButton: ButtonData? = null,
    val clickAction: ActionItemData? = null,
    val id: String? = null
) : UniversalRvData
