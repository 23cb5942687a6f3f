/*
 * Checks how the search fragment's billboard switches between a plain image view and a Lottie
 * view. The fragment is attached to a Robolectric activity, and both views are injected into it.
 * The suspend loader then runs for a billboard whose themed animation has no URL. As soon as the
 * loader returns, the Lottie view is shown with the configured repeat count. Polling the main
 * looper then shows the image view coming back once the animation fails to load.
 */
package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ThemedAnimationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillboardImageLoaderTest {

    @Test
    fun billboardTurnsIntoItsAnimationAndBackWhenTheAnimationCannotLoad() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DiningSearchV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "search").commitNow()
        val image = View(activity)
        // Starts hidden, so the later VISIBLE check proves that the loader itself revealed the
        // view.
        val lottie = ZLottieAnimationView(activity).apply { visibility = View.GONE }
        fragment.billboardImageView = image
        fragment.billboardLottieView = lottie
        val info = SearchData.BillBoardInfo(ImageData().apply {
            // A null URL gives the animation nothing to load, which is the failure the second half
            // of the test waits for. The repeat count of 2 is read back from the Lottie view.
            animationData = AnimationData(themedAnimationData = ThemedAnimationData(url = null, repeatCount = 2))
        })

        // runBlocking waits out whatever delay the loader applies before it swaps the views.
        runBlocking { fragment.loadBillboardImageAfterDelay(info) }
        assertEquals(View.GONE, image.visibility)
        assertEquals(View.VISIBLE, lottie.visibility)
        assertEquals(2, lottie.repeatCount)

        // Polls for up to 20 seconds, idling the main looper each time, until the failure path has
        // made the image visible again.
        val deadline = System.currentTimeMillis() + 20000
        while (image.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.GONE, lottie.visibility)
    }
}
