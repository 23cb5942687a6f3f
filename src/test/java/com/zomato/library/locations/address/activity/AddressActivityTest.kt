/*
 * Tests the address search screen hosted by AddressActivity, whose only fragment is a
 * LocationSearchFragment. open() builds the activity and idles the main looper until the progress
 * view is no longer visible. rows() lays out the address list at a fixed size and reads the text
 * of each row. The tests cover the first page of saved addresses and the rest loading at the end
 * of the list, filtering by text with an empty state, the search key hiding the keyboard, and
 * cached addresses that survive an unreachable server.
 */
package com.zomato.library.locations.address.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.application.standin.StandInServer
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.model.LocationSearchModel
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AddressActivityTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun open(): LocationSearchFragment {
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        // single() also fails if the activity holds more than one fragment.
        val fragment = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        val deadline = System.currentTimeMillis() + 20000
        // Polls for up to 20 seconds while the progress view is visible, so a load that never
        // finishes fails the assertions instead of hanging the run.
        while (fragment.binding.progressView.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return fragment
    }

    private fun rows(fragment: LocationSearchFragment): List<String> {
        val list = fragment.binding.recyclerView
        // Exact 1080x1920 specs make the RecyclerView lay out and create its row views before they
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each row is one TextView, with the label and the address on separate lines.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun savedAddressesAreListedAndTheRestShowOnceScrolledToTheEnd() {
        val fragment = open()
        assertEquals(listOf("Home\n12 MG Road, Bengaluru", "Work\nCyber City, Gurugram"), rows(fragment))
        // A small scroll followed by a direct handleIdleScroll call loads the remaining address,
        // so the two rows become three.
        fragment.binding.recyclerView.scrollBy(0, 10)
        fragment.handleIdleScroll()
        assertEquals(3, rows(fragment).size)
    }

    @Test
    fun searchFiltersTheAddressesAndNoMatchShowsTheEmptyText() {
        val fragment = open()
        // Matching ignores case and covers every address, including one that was not on the first
        // page.
        fragment.binding.searchInput.setText("gurugram")
        assertEquals(listOf("Work\nCyber City, Gurugram", "Gym\nSector 29, Gurugram"), rows(fragment))
        fragment.binding.searchInput.setText("Pune")
        assertEquals(emptyList<String>(), rows(fragment))
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
        // Clearing the query brings back only the first page, not the full list.
        fragment.binding.searchInput.setText("")
        assertEquals(listOf("Home\n12 MG Road, Bengaluru", "Work\nCyber City, Gurugram"), rows(fragment))
    }

    @Test
    fun theSearchKeyHidesTheKeyboard() {
        val fragment = open()
        val keyboard = fragment.requireContext().getSystemService(InputMethodManager::class.java)!!
        // The keyboard is shown first, so the assertion proves that the search action hid it.
        keyboard.showSoftInput(fragment.binding.searchInput, 0)
        fragment.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun anUnreachableServerKeepsTheCachedAddresses() {
        // The cache is seeded before the screen opens.
        LocationSearchModel.cacheAddresses(listOf(UserAddress(7, "Gym", "Sector 29")))
        // ServerSocket(0) takes a free port and closes it again, so the base URL points at a port
        // with nothing listening and every request fails to connect.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val fragment = open()
        assertEquals(listOf("Gym\nSector 29"), rows(fragment))
        // The progress view still ends up hidden after the failed request.
        assertEquals(View.GONE, fragment.binding.progressView.visibility)
    }
}
