package com.zomato.library.locations.address.activity

import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.model.LocationSearchModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun rows(activity: AddressActivity): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (activity.progressView.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val adapter = activity.listView.adapter
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun savedAddressesFromTheServerAreListed() {
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        assertEquals(listOf("Home\n12 MG Road, Bengaluru", "Work\nCyber City, Gurugram"), rows(activity))
    }

    @Test
    fun anUnreachableServerKeepsTheCachedAddresses() {
        LocationSearchModel.cacheAddresses(listOf(UserAddress(7, "Gym", "Sector 29")))
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        assertEquals(listOf("Gym\nSector 29"), rows(activity))
        assertEquals(View.GONE, activity.progressView.visibility)
    }

    @Test
    fun noAddressesShowTheEmptyText() {
        server.zcommonsRoutes.addresses.clear()
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), rows(activity))
        assertEquals(View.VISIBLE, (activity.listView.emptyView as TextView).visibility)
    }
}
