/*
 * Checks the visibility, time text and auto-hide state of VideoAllControlsType1VM. It uses an Item
 * with autoplay 0, showMute 1 and a nullable autoHideControls flag. Controls and mute stay GONE
 * until playing starts, and the time text is formatted as minutes and seconds.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import androidx.camera.core.M
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.DefaultControlsAlphaHelper
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoAllControlsType1VMTest {

    /**
     * autoHideControls comes from AutoHideControlsData, and in these tests it decides whether the
     * controls end hidden.
     */
    private class Item(override val autoHideControls: Boolean?) : BaseVideoData(videoConfig = VideoConfig(autoplay = 0, showMute = 1)), AutoHideControlsData

    @Test
    fun controlsShowOnceTheThumbnailGivesWayAndTheAutoHideFadesThemOut() {
        val vm = VideoAllControlsType1VM(null)
        val controls = View(RuntimeEnvironment.getApplication())
        vm.defaultAlphaHelper = DefaultControlsAlphaHelper(listOf(controls))
        vm.setItem(Item(true))
        // autoplay 0 asks for the controls, but they wait for the thumbnail overlay to go.
        assertEquals(View.GONE, vm.effectiveControlsVisibility)
        assertEquals(View.GONE, vm.muteVisibility)
        vm.onPlayingChanged(true)
        assertEquals(View.VISIBLE, vm.effectiveControlsVisibility)
        assertEquals(View.VISIBLE, vm.muteVisibility)

        // 75000 ms is 75 seconds, that is one minute and fifteen seconds, so the text reads 01:15.
        vm.setPositionText(75000)
        assertEquals("01:15", vm.getTimeText())
        // A negative position yields 00:00 rather than a negative time.
        vm.setPositionText(-1)
        assertEquals("00:00", vm.getTimeText())

        M(vm, 3).run()
        // The alpha of 0 on the plain View shows that the hidden state reaches the views given to
        // defaultAlphaHelper.
        assertFalse(vm.isControlsVisible)
        assertEquals(0f, controls.alpha)
    }

    @Test
    fun withoutAutoHideTheHideRunnableLeavesTheControls() {
        val vm = VideoAllControlsType1VM(null)
        // With autoHideControls null, the controls are expected to stay visible.
        vm.setItem(Item(null))
        M(vm, 3).run()
        assertEquals(true, vm.isControlsVisible)
    }
}
