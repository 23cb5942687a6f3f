package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction

object SnippetHelper {
    @JvmStatic
    fun onToggleButtonClicked(data: ToggleButtonData, interaction: ToggleButtonInteraction?, sourceId: String?) {
        data.isSelected = !data.isSelected
        interaction?.onToggleInteracted(data, sourceId.orEmpty(), null)
    }
}
