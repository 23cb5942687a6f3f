/*
 * Reacts to debounced clicks on a toggle button by handing the button data, the snippet's
 * interaction and the button's unique id to SnippetHelper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.view.View

import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction

class ToggleButtonClickListener(
    val toggleButtonData: ToggleButtonData,
    val imageTextData: ImageTextV2Data
) : DebouncedOnClickListener() {
    // The interaction is only forwarded when it handles toggle buttons
    override fun onDebouncedClick(view: View?) {
        // With any other interaction type the safe cast gives null, and the helper is still
        // called.
        SnippetHelper.onToggleButtonClicked(
            toggleButtonData,
            imageTextData.interaction as? ToggleButtonInteraction,
            toggleButtonData.uniqueId
        )
    }
}
