/*
 * Contract through which a clicked item's action data reaches its owner.
 */
package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionClicked(data: ActionItemData)
}
