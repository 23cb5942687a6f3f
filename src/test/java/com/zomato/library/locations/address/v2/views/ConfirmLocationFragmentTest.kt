/*
 * Drives the confirm-location screen inside AddressActivity. A point is fed through
 * LocationHelper, and the list's add button opens ConfirmLocationFragment. The tests then pick a
 * tag and confirm, and read either the list's rows or the addresses the StandInServer holds. Each
 * test gets a fresh server whose address list starts at three entries, so a successful save shows
 * up as a fourth. The helpers find views by position: the second text on the screen is the address
 * line, child 2 of the content holds the tag rows and child 4 is the confirm button.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.profile.texts
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.activity.AddressActivity
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.rv.LocationTagWithTextView
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class ConfirmLocationFragmentTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // Set before any activity starts, so the services the screens create point at this server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        // System properties are JVM-wide; clearing this one keeps the server's URL out of later
        // test classes.
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /**
     * LocationHelper's coordinates are set before the activity is built, so the confirm screen
     * opens at that point. The helper returns once the load state is set and no longer LOADING,
     * whatever the outcome.
     */
    private fun confirmScreenAt(latitude: Double, longitude: Double): Pair<AddressActivity, ConfirmLocationFragment> {
        LocationHelper.latitude = latitude
        LocationHelper.longitude = longitude
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        // The list is the only fragment at launch. After the click and one pass of the main
        // looper, single() fails unless the confirm screen has replaced it.
        list.binding.addAddressButton.performClick()
        ShadowLooper.idleMainLooper()
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        waitFor { confirm.viewmodel.getLoadState().value.let { it != null && it != com.zomato.commons.network.LoadState.LOADING } }
        return activity to confirm
    }

    /**
     * Child 2 of the content is the row of tags; its children come back in on-screen order, which
     * the tests expect to be Home, Work, Other.
     */
    private fun tagRows(root: android.view.ViewGroup) = (root.getChildAt(2) as android.view.ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }

    /**
     * A tag with a name field wraps its toggle in tagLayout; a plain tag is the LocationTagItemVH
     * itself.
     */
    private fun tagOf(row: View) = (row as? LocationTagWithTextView)?.tagLayout ?: row as LocationTagItemVH

    @Test
    fun aConfirmedLocationIsSavedUnderTheNameTypedForItsTagAndListed() {
        val (activity, confirm) = confirmScreenAt(12.975, 77.64)
        val root = confirm.contentView as android.view.ViewGroup
        // The test expects 12.975, 77.64 to resolve to Indiranagar, Bengaluru as the address line.
        assertEquals("Indiranagar, Bengaluru", texts(root)[1])
        val other = tagRows(root)[2] as LocationTagWithTextView
        // Selecting Other reveals its name field; the name typed there, not the tag's label,
        // becomes the saved name.
        tagOf(other).toggleButton.performClick()
        ShadowLooper.idleMainLooper()
        other.textInputField.editText.setText("Parents")
        root.getChildAt(4).performClick()
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is LocationSearchFragment }
        val list = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        // Three starting addresses plus this save make four.
        waitFor { list.viewModel.addressesState.value.orEmpty().size == 4 }
        list.binding.searchInput.setText("Parents")
        // Measuring and laying out the RecyclerView makes it bind rows for the filtered list, so
        // texts has something to read.
        list.binding.recyclerView.measure(0, 0)
        list.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Parents\nIndiranagar, Bengaluru"), texts(list.binding.recyclerView))
    }

    @Test
    fun theSelectedTagNamesTheAddressAndHidesTheOtherTagsName() {
        val (activity, confirm) = confirmScreenAt(19.06, 72.83)
        val root = confirm.contentView as android.view.ViewGroup
        val rows = tagRows(root)
        assertEquals(listOf("Home", "Work", "Other"), rows.map { texts(tagOf(it).toggleButton).single() })
        val other = rows[2] as LocationTagWithTextView
        assertEquals(View.GONE, other.textInputField.visibility)
        tagOf(other).toggleButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, other.textInputField.visibility)
        other.textInputField.editText.setText("Parents")
        // Picking Work deselects Other and hides its field again. The text typed into that field
        // is dropped, and the save carries Work.
        tagOf(rows[1]).toggleButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, true, false), rows.map { tagOf(it).toggleButton.isToggledOn })
        assertEquals(View.GONE, other.textInputField.visibility)
        root.getChildAt(4).performClick()
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is LocationSearchFragment }
        // The last address on the server is the one just saved, named after the selected tag.
        assertEquals("Work" to "Bandra West, Mumbai", server.zcommonsRoutes.addresses.last().let { it.name to it.displayAddress })
    }

    @Test
    fun leavingALocatedPointAsksFirstStayingStopsTheBounceAndGoingBackPassesThrough() {
        val (activity, confirm) = confirmScreenAt(12.975, 77.64)
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as ZCustomDialog
        // The pin keeps animating while the leave dialog is open.
        assertTrue(confirm.viewmodel.getPinAnimator()!!.isStarted)
        // The positive button keeps the user on the screen: the dialog closes and the pin
        // animation stops.
        dialog.positiveButton.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(confirm.viewmodel.getPinAnimator()!!.isStarted)
        assertEquals(confirm, activity.supportFragmentManager.fragments.single())
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as ZCustomDialog).negativeButton.performClick()
        // On the second back press, the negative button lets it through, and the list replaces the
        // confirm screen.
        ShadowLooper.idleMainLooper()
        assertEquals(LocationSearchFragment::class.java, activity.supportFragmentManager.fragments.single().javaClass)
    }

    @Test
    fun anUnserviceablePointIsNotSavedAndConfirmingGoesBack() {
        val (activity, confirm) = confirmScreenAt(0.0, 0.0)
        val root = confirm.contentView as android.view.ViewGroup
        assertEquals("This location is not serviceable", texts(root)[1])
        // At 0, 0 the point is unserviceable: a message takes the address line's place and no tag
        // rows are built.
        assertEquals(0, tagRows(root).size)
        root.getChildAt(4).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LocationSearchFragment::class.java, activity.supportFragmentManager.fragments.single().javaClass)
        // Confirming there saves nothing, so the server still holds its three starting addresses.
        assertEquals(3, server.zcommonsRoutes.addresses.size)
    }
}
