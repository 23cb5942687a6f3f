/*
 * Checks that BaseMediaItemView hides its player for image-only media and shows it for video. It
 * also checks that the volume icon starts with the muted glyph. When tapped, the icon stores true
 * under "is_volume_enabled_for_list" in BasePreferencesManager and switches to the speaker-on
 * glyph.
 */
package com.application.zomato.eduikit.mediasnippet.base

import android.app.Activity
import android.view.View
import com.application.zomato.district.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseMediaItemViewTest {
    @Test
    fun showsTheVideoOverItsThumbnailAndTheVolumeIconTurnsSoundOnForTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BaseMediaItemView(activity)
        view.setData(MediaData(imageData = ImageData()))
        assertEquals(View.GONE, view.playerView.visibility)

        // The URL uses the reserved .invalid domain, which never resolves, so no real video is
        // fetched.
        view.setData(MediaData(videoData = MediaVideoData(url = "https://example.invalid/v.mp4", thumbnailImage = ImageData())))
        assertEquals(View.VISIBLE, view.playerView.visibility)
        // The volume icon is read only after loadVideo has run.
        view.loadVideo()
        val volumeIcon = view.findViewById<ZIconFontTextView>(R.id.volumeIcon)!!
        assertEquals(activity.getString(R.string.icon_font_speaker_mute), volumeIcon.text.toString())

        volumeIcon.performClick()
        assertTrue(BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false))
        assertEquals(activity.getString(R.string.icon_font_speaker_on_fill), volumeIcon.text.toString())
    }
}
