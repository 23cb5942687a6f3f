package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.activity.AddressActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfirmLocationFragmentTest {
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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun confirmScreenAt(latitude: Double, longitude: Double): Pair<AddressActivity, ConfirmLocationFragment> {
        LocationHelper.latitude = latitude
        LocationHelper.longitude = longitude
        val activity = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        list.binding.addAddressButton.performClick()
        ShadowLooper.idleMainLooper()
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        waitFor { confirm.viewmodel.getLoadState().value.let { it != null && it != com.zomato.commons.network.LoadState.LOADING } }
        return activity to confirm
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aConfirmedLocationIsSavedUnderItsNameAndListed() {
        val (activity, confirm) = confirmScreenAt(12.975, 77.64)
        val root = confirm.contentView as android.view.ViewGroup
        assertEquals("Indiranagar, Bengaluru", texts(root)[1])
        (root.getChildAt(2) as TextView).text = "Parents"
        root.getChildAt(4).performClick()
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is LocationSearchFragment }
        val list = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        waitFor { list.viewModel.addressesState.value.orEmpty().size == 4 }
        list.binding.searchInput.setText("Parents")
        list.binding.recyclerView.measure(0, 0)
        list.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Parents\nIndiranagar, Bengaluru"), texts(list.binding.recyclerView))
    }

    @Test
    fun anUnserviceablePointIsNotSavedAndConfirmingGoesBack() {
        val (activity, confirm) = confirmScreenAt(0.0, 0.0)
        val root = confirm.contentView as android.view.ViewGroup
        assertEquals("This location is not serviceable", texts(root)[1])
        root.getChildAt(4).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LocationSearchFragment::class.java, activity.supportFragmentManager.fragments.single().javaClass)
        assertEquals(3, server.zcommonsRoutes.addresses.size)
    }
}
