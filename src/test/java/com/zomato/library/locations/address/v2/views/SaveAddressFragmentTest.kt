/*
 * Tests SaveAddressFragment nested inside a Host fragment that implements its Communicator, so the
 * form's close and search buttons show up as calls recorded on the host. open builds an activity,
 * commits the host, then commits the form into the host's own container. Saves go to the
 * StandInServer and are judged by the toast they leave. The last test calls the view model's
 * onActionClick directly and reads which activity was started.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaveAddressFragmentTest {
    private val server = StandInServer().start()

    /**
     * Records what the form asks of its parent: each search config it starts and whether close was
     * pressed.
     */
    class Host : Fragment(), SaveAddressFragment.Communicator {
        val searches = mutableListOf<LocationSearchActivityStarterConfig>()
        var closed = false

        // The host's whole view is one FrameLayout carrying CONTAINER_ID, the container that open
        // adds the form into.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = CONTAINER_ID }

        override fun onCloseClicked() {
            closed = true
        }

        override fun startLocationSearch(config: LocationSearchActivityStarterConfig) {
            searches += config
        }
    }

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
     * The host is committed first so that its view, and with it CONTAINER_ID, exists before the
     * form is added to its child fragment manager.
     */
    private fun open(location: ZomatoLocation): Pair<Host, SaveAddressFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val fragment = SaveAddressFragment.newInstance(SaveAddressFragment.InitModel(location))
        host.childFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun theFormShowsTheAddressSavesItAndItsButtonsReachTheHost() {
        val (host, fragment) = open(ZomatoLocation().apply {
            displayTitle = "Indiranagar"
            displaySubtitle = "Bengaluru"
            entityLatitude = 12.975
            entityLongitude = 77.64
        })
        // The location's title and subtitle become the single header item.
        assertEquals(listOf(LocationHeaderV3Data("Indiranagar", "Bengaluru")), fragment.adapter!!.items)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)

        // Saving goes through the server, and the reply is asynchronous, so the toast is waited
        // for.
        fragment.binding.bottomButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast())
        fragment.binding.secondaryButton.performClick()
        assertEquals(1, host.searches.size)
        fragment.binding.closeButton.performClick()
        assertTrue(host.closed)
    }

    @Test
    fun anAddressTheServerRefusesShowsTheError() {
        // The server refuses a location that has a subtitle but no title, and the form shows the
        // generic error.
        val (_, fragment) = open(ZomatoLocation().apply { displaySubtitle = "Bengaluru" })
        fragment.binding.bottomButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFieldsActionOpensItsLinkButAFormFieldUpdateIsLeftToTheForm() {
        val (host, fragment) = open(ZomatoLocation().apply { displayTitle = "Indiranagar" })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // An update_form_field action is left to the form, so nothing is started even though the
        // action carries a deeplink.
        fragment.viewmodel.onActionClick(ActionItemData("update_form_field", DeeplinkActionData("edition://ignored")))
        assertNull(app.nextStartedActivity)

        // A deeplink action starts an activity whose data is the link.
        fragment.viewmodel.onActionClick(ActionItemData("deeplink", DeeplinkActionData("edition://z_money_wallet")))
        assertEquals("edition://z_money_wallet", app.nextStartedActivity.dataString)
    }

    companion object {
        /**
         * Shared by Host.onCreateView and open; changing one without the other leaves the form
         * with no container to go in.
         */
        private const val CONTAINER_ID = 0x7f0b9001
    }
}
