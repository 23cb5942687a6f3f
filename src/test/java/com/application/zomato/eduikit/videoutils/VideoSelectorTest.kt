/*
 * Checks VideoSelectorImpl.select against two views in a 400 by 400 frame: it must return only the
 * one whose area lies inside the window, and nothing once that one is hidden.
 */
package com.application.zomato.eduikit.videoutils

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.eduikit.videoutils.selector.VideoSelectorImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoSelectorTest {

    /**
     * A Playable whose methods do nothing and whose canPlay is always true, so only the position
     * and visibility of viewForArea can decide the selection.
     */
    class Video(override val viewForArea: View) : Playable {
        override fun play() {}
        override fun stop() {}
        override fun release() {}
        override fun canPlay() = true
        override fun prepare() {}
        override fun setPlayerHost(host: PlayerHost?) {}
    }

    @Test
    fun playsTheVisibleVideoAndNoneOnceItIsHidden() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // Each view is added at 100 by 100 in the frame's top-left corner, so after layout both
        // sit fully inside the 400 by 400 root.
        fun video() = Video(View(activity).also { root.addView(it, FrameLayout.LayoutParams(100, 100)) })
        val whole = video()
        val scrolledAway = video()
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 400, 400)
        // Moving top and bottom after layout puts this view at 5000 to 5100, far below the
        // 400-pixel root, like a row scrolled away.
        scrolledAway.viewForArea.top = 5000
        scrolledAway.viewForArea.bottom = 5100
        val selector = VideoSelectorImpl()
        // scrolledAway is passed first, so the result shows the selector does not just take the
        // first item.
        assertEquals(listOf(whole), selector.select(listOf(scrolledAway, whole)))
        // GONE leaves no visible candidate, so select must return an empty list.
        whole.viewForArea.visibility = View.GONE
        assertEquals(emptyList<Playable>(), selector.select(listOf(scrolledAway, whole)))
    }
}
