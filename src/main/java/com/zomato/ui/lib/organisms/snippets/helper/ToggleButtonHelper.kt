/*
 * Keeps a ZButton's selected flag and text colour in step with a ToggleButtonData.
 * setupToggleButton paints the starting state. Each tap then flips data.isSelected, repaints
 * through updateToggleState and notifies the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction

object ToggleButtonHelper {

    /**
     * Shows the toggle's state: the selected colour while selected, the unselected one otherwise.
     */
    @JvmStatic
    fun updateToggleState(button: ZButton?, isSelected: Boolean, toggleType: String, selectedColor: Int, unselectedColor: Int) {
        button ?: return
        button.isSelected = isSelected
        button.setTextColor(if (isSelected) selectedColor else unselectedColor)
    }

    /**
     * A tap flips the data's state, shows it and tells the interaction.
     */
    @JvmStatic
    fun setupToggleButton(
        button: ZButton,
        data: ToggleButtonData,
        interaction: ToggleButtonInteraction?,
        selectedColor: Int,
        unselectedColor: Int,
        isToggleEnabled: Boolean
    ) {
        updateToggleState(button, data.isSelected, data.toggleType ?: "bookmark", selectedColor, unselectedColor)
        // A disabled button does not fire the tap listener below, but its state is still painted.
        button.isEnabled = isToggleEnabled
        // The listener captures data, so the flip changes that shared object itself. A null
        // uniqueId is passed on as an empty string.
        button.setOnClickListener {
            data.isSelected = !data.isSelected
            updateToggleState(button, data.isSelected, data.toggleType ?: "bookmark", selectedColor, unselectedColor)
            interaction?.onToggleInteracted(data, data.uniqueId.orEmpty(), it)
        }
    }
}
