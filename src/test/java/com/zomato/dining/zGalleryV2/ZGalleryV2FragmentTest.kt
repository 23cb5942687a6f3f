/*
 * Exercises the gallery screen against StandInServer. The activity is built from an intent
 * carrying a GalleryV2InitModel, and grids() finds the ZPhotoFragment grids among the activity's
 * fragments and their children. The first test fetches media groups for a restaurant id and
 * expects one tab per group, each with its photos. The second hands images in through the intent
 * and expects a single grid with a full-size pager. The third calls the repository directly and
 * expects error results, both from a rejected request and from a stopped server.
 */
package com.zomato.dining.zGalleryV2

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.standin.StandInServer
import com.jalmevel.dining.gallery.view.EdGalleryActivity
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zGalleryV2.data.GalleryV2InitModel
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.dining.zGalleryV2.network.fetcher.ZGalleryFetcherImpl
import com.zomato.dining.zGalleryV2.network.repository.ZGalleryRepoImpl
import com.zomato.dining.zGalleryV2.network.service.ZGalleryService
import com.zomato.dining.zGalleryV2.view.ZGalleryV2Fragment
import com.zomato.dining.zGalleryV2.view.ZPhotoFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class ZGalleryV2FragmentTest {
    /**
     * A fresh instance, and so a fresh server, is created for every test method.
     */
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        // Set before any activity or service is created, so that every request goes to this test's
        // server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /**
     * setup() creates, starts and resumes the activity, so its fragments are attached by the time
     * the helpers look for them.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(EdGalleryActivity::class.java, intent).setup().get()

    /**
     * Walks the activity's fragments, then their children, then those children's children, so a
     * ZPhotoFragment nested up to two levels deep is found. mapNotNull drops any photo fragment
     * whose binding is null.
     */
    private fun grids(activity: EdGalleryActivity): List<RecyclerView> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ZPhotoFragment>().mapNotNull { it.binding?.grid }

    @Test
    fun galleryLoadsATabPerMediaGroupAndShowsItsPhotos() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EdGalleryActivity::class.java)
            .putExtra("init_model", GalleryV2InitModel(hashMapOf("res_id" to "7")))
        val activity = open(intent)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ZGalleryV2Fragment>().single()
        // The gallery loads asynchronously, so this waits until at least one grid exists before
        // any assertion.
        waitFor { grids(activity).isNotEmpty() }

        // The pager adapter's media list holds one entry for each media group, food first and then
        // ambience.
        assertEquals(listOf("food", "ambience"), fragment.viewPagerAdapter.mediaList.map { it.id })
        assertEquals(3, grids(activity).first().adapter?.itemCount)
        // The photos themselves come through Glide from the stand-in.
        val grid = grids(activity).first().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        waitFor { (grid.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable }
        assertTrue((grid.getChildAt(0) as ImageView).drawable is BitmapDrawable)
    }

    @Test
    fun imagesHandedInAreShownWithoutTabs() {
        val images = arrayListOf(ZGalleryImageData().apply { url = "a.png" }, ZGalleryImageData().apply { url = "b.png" })
        val intent = Intent(RuntimeEnvironment.getApplication(), EdGalleryActivity::class.java)
            .putExtra("init_model", GalleryV2InitModel(HashMap(), 1))
            .putExtra("image_list", images)
        val activity = open(intent)
        ShadowLooper.idleMainLooper()

        // single() also fails if more than one grid exists, which is how the test checks that no
        // tabs were created.
        assertEquals(2, grids(activity).single().adapter?.itemCount)

        // A tapped photo opens full size; next moves to the photo after it.
        val photos = activity.supportFragmentManager.fragments.filterIsInstance<ZPhotoFragment>().single()
        // The layout gives the grid a first child that can be clicked.
        val binding = photos.binding!!.apply { root.measure(0, 0); root.layout(0, 0, 1080, 1920) }
        binding.grid.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.VISIBLE, binding.viewPager.visibility)
        binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping child 0 opens the pager at that photo, so one press of next lands on 1 in both
        // the pager and currentPosition.
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(1, photos.currentPosition)
    }

    @Test
    fun galleryRepositoryReportsFailedAndUnansweredCalls() = runBlocking {
        val service = RetrofitHelper.createService(ZGalleryService::class.java, "DiningSdk")
        // An empty parameter map carries no res_id. The server rejects the request, and its
        // message is carried into the ERROR Resource.
        val failed = ZGalleryRepoImpl(ZGalleryFetcherImpl(service)).fetchGalleryData(emptyMap())
        assertEquals(Resource.Status.ERROR, failed.status)
        assertEquals("Restaurant not found", failed.message)

        // With the server stopped the call cannot connect, and the repository still returns an
        // ERROR Resource with null data.
        server.stop()
        val unreachable = ZGalleryRepoImpl(ZGalleryFetcherImpl(service)).fetchGalleryData(mapOf("res_id" to "7"))
        assertEquals(Resource.Status.ERROR, unreachable.status)
        assertNull(unreachable.data)
    }
}
