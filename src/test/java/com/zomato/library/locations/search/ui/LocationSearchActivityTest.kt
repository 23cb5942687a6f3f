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

    private fun openConfirmAt(latitude: Double, longitude: Double): Triple<LocationSearchActivity, LocationSearchFragment, ConfirmLocationFragment> {
        LocationHelper.latitude = latitude
        LocationHelper.longitude = longitude
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(activity.binding.primaryContainer.id) as LocationSearchFragment
        waitFor { search.viewModel.addressesState.value != null }
        search.binding.addAddressButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val confirm = activity.supportFragmentManager.findFragmentById(activity.binding.secondaryContainer.id) as ConfirmLocationFragment
        waitFor { confirm.viewmodel.getLoadState().value.let { it != null && it != LoadState.LOADING } }
        assertEquals(View.VISIBLE, activity.binding.secondaryContainer.visibility)
        assertEquals(View.INVISIBLE, activity.binding.primaryContainer.visibility)
        return Triple(activity, search, confirm)
    }

    @Test
    fun addingAnAddressOpensTheConfirmScreenBesideTheListAndASaveBringsTheListBackWithIt() {
        val (activity, search, confirm) = openConfirmAt(12.975, 77.64)
        assertEquals(3, search.viewModel.addressesState.value!!.size)
        ((confirm.contentView as ViewGroup).getChildAt(4)).performClick()
        waitFor { search.viewModel.addressesState.value!!.size == 4 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.primaryContainer.visibility)
        assertEquals(View.GONE, activity.binding.secondaryContainer.visibility)
        assertEquals("Indiranagar, Bengaluru", search.viewModel.addressesState.value!!.last().displayAddress)
    }

    @Test
    fun backFromAnUnserviceablePointReturnsToTheListAndLetsTheConfirmScreenGo() {
        val (activity, _, _) = openConfirmAt(0.0, 0.0)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, activity.binding.primaryContainer.visibility)
        assertEquals(View.GONE, activity.binding.secondaryContainer.visibility)
        assertNull(activity.supportFragmentManager.findFragmentById(activity.binding.secondaryContainer.id))
    }
}
