/*
 * Drives WriteReviewActivity against the StandInServer for the dining review page. open builds the
 * activity from newIntent and finds WriteReviewFragment by its tag. The tests then wait for the
 * restaurant line to fill before touching the form. A full review picks a photo through
 * SelectMediaActivity, sets a rating and text, and is checked against the reviews the server
 * recorded. The rejected and unknown-place cases check what stays on screen.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WriteReviewActivityTest {

    /**
     * Created here but started in setUp, so each test's server runs only between setUp and
     * tearDown.
     */
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    private fun open(resId: String): Pair<WriteReviewActivity, WriteReviewFragment> {
        val intent = WriteReviewActivity.newIntent(RuntimeEnvironment.getApplication(), resId, WriteReviewFragment.diningType)
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag("WriteReviewFragment") as WriteReviewFragment
    }

    @Test
    fun pageShowsTheRestaurantAndSubmitPostsTheRatingTextAndPickedPhotos() {
        val (activity, fragment) = open("d1")
        val binding = fragment.binding!!
        // The restaurant line stays empty until the page request returns.
        waitFor { binding.restaurantNameAddress.text.isNotEmpty() }
        assertEquals("Rate your visit", binding.reviewScreenHeader.text.toString())
        assertEquals("Saffron Table, North Indian, Hauz Khas", binding.restaurantNameAddress.text.toString())

        binding.zgalleryPhotoRow.addButton.performClick()
        // The add button starts SelectMediaActivity for a result with request code 6969, and the
        // test replies on that same intent.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, picker.intent.component?.className)
        assertEquals(6969, picker.requestCode)
        // The picked photos come back as a list of Photo under KEY_SELECTED, and their paths end
        // up on the submitted review.
        val picked = Intent().putExtra(MediaSelectionManager.KEY_SELECTED, arrayListOf(Photo("/sdcard/DCIM/dal.jpg")))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)

        (binding.ratingBar.getChildAt(3) as TextView).performClick()
        // The star clicked just above is child index 3, which the server records as rating 4.
        binding.editText.setText("Rich dal and quick service")
        // The toolbar back arrow leaves the page open: submit is still enabled after the looper
        // runs.
        binding.toolbarArrowBack.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        // A successful submit finishes the activity, so finishing marks the server's reply.
        waitFor { activity.isFinishing }

        // Exactly one review reached the server, carrying the id, rating, text and photo path.
        val review = server.reviewRoutes.reviews.single()
        assertEquals("d1", review.resId)
        assertEquals(4, review.rating)
        assertEquals("Rich dal and quick service", review.text)
        assertEquals(listOf("/sdcard/DCIM/dal.jpg"), review.photos)
        assertEquals("Thanks for your review", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRejectedReviewStaysOpenWithTheServersReasonAndAnUnknownPlaceOffersARetry() {
        val (activity, fragment) = open("d1")
        val binding = fragment.binding!!
        waitFor { binding.restaurantNameAddress.text.isNotEmpty() }
        binding.submitButton.performClick()
        // Submitting with no rating shows the blank-rating prompt, and no review is stored.
        assertEquals(View.VISIBLE, binding.blankRatingPrompt.visibility)

        (binding.ratingBar.getChildAt(1) as TextView).performClick()
        binding.editText.setText("Good")
        // With the four-character text Good, the submit is refused: the reason appears as a toast,
        // the page stays open and the server stores nothing.
        binding.submitButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please write at least 10 characters", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(server.reviewRoutes.reviews.isEmpty())

        // An unknown place id opens a page with the no-content view and its button showing, and
        // with the bottom buttons gone.
        val missing = open("zz").second.binding!!
        waitFor { missing.writeReviewNCV.visibility == View.VISIBLE }
        assertEquals(View.GONE, missing.bottomBtnLayout.visibility)
        assertEquals(View.VISIBLE, missing.writeReviewNCV.button.visibility)
    }
}
