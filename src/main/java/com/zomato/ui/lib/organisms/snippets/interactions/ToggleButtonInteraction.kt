package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Reports a toggle change with its data, a required source id and an optional view.
 */
interface ToggleButtonInteraction {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?)
}
