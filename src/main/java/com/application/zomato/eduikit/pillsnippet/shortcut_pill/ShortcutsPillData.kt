/*
 * Data for one shortcut pill: an id, a title, an icon and a click action, with isSelected as the
 * only var, so selection can be changed on the item in place.
 */
package com.application.zomato.eduikit.pillsnippet.shortcut_pill

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ShortcutsPillData(
    val id: String? = null,
    val title: ZTextData? = null,
    val icon: IconData? = null,
    val clickAction: ActionItemData? = null,
    var isSelected: Boolean = false
) : UniversalRvData, Serializable
