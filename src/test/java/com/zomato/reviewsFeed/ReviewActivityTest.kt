/*
 * Launches ReviewActivity through Robolectric against a StandInServer seeded with reviews, then
 * checks the list that results. setUp starts the server and points the base URL property at it
 * before each test. tearDown clears the property and stops the server. Two reviews whose second
 * values are "7" and "8" are added, and the activity is opened for ResInitModel(7); the test
 * expects only the first review to be listed.
 */
package com.zomato.reviewsFeed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.standin.ReviewRoutes
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.profile.texts
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResPageRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {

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

    @Test
    fun pageListsTheRestaurantsReviewsAndHidesTheShimmer() {
        server.reviewRoutes.reviews += ReviewRoutes.Review("r1", "7", 4, "Rich dal and quick service", emptyList())
        server.reviewRoutes.reviews += ReviewRoutes.Review("r2", "8", 2, "Cold starters", emptyList())
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra("res_menu_init_model", ResInitModel(7))
        // setup() drives the activity through create, start and resume, so loading begins during
        // this call.
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // The reviews arrive asynchronously, so waitFor polls until the adapter has at least one
        // item. Asserting straight after setup would race the load.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shimmerLayout)!!.visibility)
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create and bind its
        // child views, which texts() reads. Without this layout pass there are no children to
        // search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter?.itemCount)
        assertTrue(texts(list).contains("Rich dal and quick service"))
        // The activity is also expected to expose a ResPageRepository through getComponent.
        assertNotNull(activity.getComponent(ResPageRepository::class.java))
    }
}
