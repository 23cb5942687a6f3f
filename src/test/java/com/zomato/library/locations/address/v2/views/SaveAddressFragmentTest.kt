package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaveAddressFragmentTest {

    class Host : Fragment(), SaveAddressFragment.Communicator {
        val searches = mutableListOf<LocationSearchActivityStarterConfig>()
        var closed = false

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = CONTAINER_ID }

        override fun onCloseClicked() {
            closed = true
        }

        override fun startLocationSearch(config: LocationSearchActivityStarterConfig) {
            searches += config
        }
    }

    @Test
    fun theFormShowsTheAddressAndItsButtonsReachTheHost() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val fragment = SaveAddressFragment.newInstance(SaveAddressFragment.InitModel("Home", "12th Main, Indiranagar"))
        host.childFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()

        assertEquals(listOf(LocationHeaderV3Data("Home", "12th Main, Indiranagar")), fragment.adapter!!.items)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)

        fragment.binding.secondaryButton.performClick()
        assertEquals(1, host.searches.size)
        fragment.viewmodel.errorLiveData.value = "Address could not be saved"
        assertEquals("Address could not be saved", ShadowToast.getTextOfLatestToast())
        fragment.binding.closeButton.performClick()
        assertTrue(host.closed)
    }

    companion object {
        private const val CONTAINER_ID = 0x7f0b9001
    }
}
