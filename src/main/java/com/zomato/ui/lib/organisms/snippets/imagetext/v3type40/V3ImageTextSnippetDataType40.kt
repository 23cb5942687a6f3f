/*
 * Serializable list-item data with an optional click action; disableClickTracking returns the
 * flag, which is false unless set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class V3ImageTextSnippetDataType40(
    val clickAction: ActionItemData? = null,
    val isClickTrackingDisabled: Boolean = false
) : UniversalRvData, Serializable {

    fun disableClickTracking(): Boolean = isClickTrackingDisabled
}
