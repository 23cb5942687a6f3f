/*
 * The contract for a res card's picture and its tap action; ResCardHelper.bind reads both.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

interface ResCardData {
    val imageData: ImageData?
    val clickAction: ActionItemData?
}
