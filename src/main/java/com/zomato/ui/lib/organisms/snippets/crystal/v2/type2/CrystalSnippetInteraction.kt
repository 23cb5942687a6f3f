package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineInteractionData

/**
 * What a crystal type-2 snippet reports: taps on the snippet and its buttons, and its left image.
 */
interface CrystalSnippetInteraction {
    val throttledClickInterval: Long?
    fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?)
    fun onFirstButtonClicked(data: CrystalSnippetDataType2)
    fun onMiddleButtonClicked(data: CrystalSnippetDataType2)
    fun onSecondButtonClicked(data: CrystalSnippetDataType2, interactionData: TimelineInteractionData)
    fun onLeftImageClicked(data: CrystalSnippetDataType2)
}
