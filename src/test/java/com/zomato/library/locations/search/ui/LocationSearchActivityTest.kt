/*
 * Runs LocationSearchActivity with two panes: the saved-address list in the primary container and,
 * after the add button, the confirm screen in the secondary one. openConfirmAt fixes the location
 * through LocationHelper and waits for the list and then the confirm screen to load. It also
 * checks that the secondary pane shows while the primary is made invisible. Tests then save, go
 * back, or push values through the activity's controller and interaction objects, and read
 * LiveData, visibility and toasts. The last two tests start the activity bare to check the
 * full-screen location pick, closing, and the action handler.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import android.view.ViewGroup
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchStarterUtils
import com.zomato.commons.ZLatLng
import org.robolectric.shadows.ShadowToast
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationSearchActivityTest {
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

    /**
     * Returns the activity, the list and the confirm screen so tests can reach each pane.
     */
    private fun openConfirmAt(latitude: Double, longitude: Double): Triple<LocationSearchActivity, LocationSearchFragment, ConfirmLocationFragment> {
        LocationHelper.latitude = latitude
        LocationHelper.longitude = longitude
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(activity.binding.primaryContainer.id) as LocationSearchFragment
        // Waits until the list holds an address value, so the add button acts on a loaded list.
        waitFor { search.viewModel.addressesState.value != null }
        search.binding.addAddressButton.performClick()
        // With a duration, idleMainLooper advances the main looper's clock by one second and runs
        // whatever falls due in that time, including work the click posted with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val confirm = activity.supportFragmentManager.findFragmentById(activity.binding.secondaryContainer.id) as ConfirmLocationFragment
        waitFor { confirm.viewmodel.getLoadState().value.let { it != null && it != LoadState.LOADING } }
        assertEquals(View.VISIBLE, activity.binding.secondaryContainer.visibility)
        // The list is INVISIBLE rather than GONE while the confirm pane shows, so it keeps its
        // layout space.
        assertEquals(View.INVISIBLE, activity.binding.primaryContainer.visibility)
        return Triple(activity, search, confirm)
    }

    @Test
    fun addingAnAddressOpensTheConfirmScreenBesideTheListAndASaveBringsTheListBackWithIt() {
        val (activity, search, confirm) = openConfirmAt(12.975, 77.64)
        // The server starts with three addresses.
        assertEquals(3, search.viewModel.addressesState.value!!.size)
        ((confirm.contentView as ViewGroup).getChildAt(4)).performClick()
        // Clicking child 4 of the confirm content saves the point, and the list reloads to four.
        waitFor { search.viewModel.addressesState.value!!.size == 4 }
        // Another second of looper time lets the panes swap back before visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.primaryContainer.visibility)
        assertEquals(View.GONE, activity.binding.secondaryContainer.visibility)
        assertEquals("Indiranagar, Bengaluru", search.viewModel.addressesState.value!!.last().displayAddress)
    }

    @Test
    fun backFromAnUnserviceablePointReturnsToTheListAndLetsTheConfirmScreenGo() {
        val (activity, _, _) = openConfirmAt(0.0, 0.0)
        // At an unserviceable point a single back press is enough: the list returns and the
        // confirm fragment is removed from its container.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.primaryContainer.visibility)
        assertEquals(View.GONE, activity.binding.secondaryContainer.visibility)
        assertNull(activity.supportFragmentManager.findFragmentById(activity.binding.secondaryContainer.id))
    }

    @Test
    fun theConfirmScreenTellsItsHostThePointItsTagsAndThatAPointCantBeServed() {
        val (activity, _, _) = openConfirmAt(12.975, 77.64)
        // The confirm screen reports its point and its three tags to the activity's interaction
        // object.
        assertEquals(ZLatLng(12.975, 77.64), activity.getInteraction().latLngLiveData.value)
        assertEquals(3, activity.getInteraction().itemsLiveData.value!!.size)

        // A second activity, opened at 0, 0, reports the unserviceable point as a toast.
        openConfirmAt(0.0, 0.0)
        assertEquals("This location is not serviceable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLocationHandedToTheSearchControllerMovesTheConfirmScreenAndTheSearchsMessagesShow() {
        val (activity, search, confirm) = openConfirmAt(12.975, 77.64)
        // A location pushed into the controller moves the confirm screen's point and is passed on
        // to the interaction LiveData.
        activity.getController().locationData.value = Pair(Location("").apply { latitude = 28.63; longitude = 77.22 }, true)
        waitFor { confirm.viewmodel.currentLatLng.value == ZLatLng(28.63, 77.22) }
        assertEquals(ZLatLng(28.63, 77.22), activity.getInteraction().latLngLiveData.value)
        val pin = PinLocationInfo()
        // The pin set on the controller reaches the confirm screen's view model.
        activity.getController().pinLocation.value = pin
        assertEquals(pin, confirm.viewmodel.pinLocationInfo)

        (search.viewModel.getMessageData() as MutableLiveData<MessageData>).value = MessageData("No addresses near you")
        // The message posted into the list's LiveData through the cast above is shown by the
        // activity as a toast.
        assertEquals("No addresses near you", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changingTheLocationOpensAPickOverTheScreenAndClosingGoesBack() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        // A full-screen config opens the pick in selectLocationContainer, sized MATCH_PARENT over
        // the whole screen.
        activity.startLocationSearch(LocationSearchActivityStarterConfig(isLocationFullScreen = true))
        assertEquals(View.VISIBLE, activity.binding.selectLocationContainer.visibility)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.selectLocationContainer.layoutParams.height)
        // The pick is found by its fragment tag and must carry an equal config in its arguments
        // under KEY_CONFIG.
        val pick = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        assertEquals(LocationSearchActivityStarterConfig(isLocationFullScreen = true), pick.requireArguments().getSerializable(LocationSearchStarterUtils.KEY_CONFIG))

        // Closing the pick finishes the activity.
        activity.onCloseClicked()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anActionHandedToTheSearchScreenRunsThroughTheAppsClickHandler() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(activity.binding.primaryContainer.id) as LocationSearchFragment
        // CartVisibilityObserver passes the action to the app's click handling; a show_toast
        // action ends as a toast with its text.
        CartVisibilityObserver(search, 0).onChanged(ActionItemData("show_toast", ToastActionData("Address saved")))
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast())
    }
}
