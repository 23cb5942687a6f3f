package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A res card's bottom strip; a tap fires [clickAction].
 */
class ResBottomContainer(val clickAction: ActionItemData? = null)
