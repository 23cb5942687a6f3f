/*
 * Checks that ToggleButtonClickListener flips the selection of a ToggleButtonData and reports each
 * accepted tap to the ToggleButtonInteraction held by ImageTextV2Data. A second tap that comes
 * within the debounce window is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToggleButtonClickListenerTest {
    @Test
    fun aTapFlipsTheToggleAndTellsTheInteractionOnceWithinTheDebounce() {
        val seen = ArrayList<Pair<Boolean, String>>()
        val interaction = object : ToggleButtonInteraction {
            override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
                seen += data!!.isSelected to sourceId
            }
        }
        val button = ToggleButtonData(isSelected = false, uniqueId = "bookmark_7")
        val listener = ToggleButtonClickListener(button, ImageTextV2Data(interaction))
        listener.onClick(null)
        listener.onClick(null)
        // Moving the Robolectric system clock one second ahead takes the third tap past the
        // debounce, so it is reported and flips the selection back to false.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        listener.onClick(null)
        assertEquals(listOf(true to "bookmark_7", false to "bookmark_7"), seen)
    }
}
