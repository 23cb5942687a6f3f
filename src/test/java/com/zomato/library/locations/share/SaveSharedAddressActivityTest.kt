/*
 * Follows a shared address from its link to the saved list. SaveSharedAddressActivity is opened
 * with an address_hash extra, loads the address from the StandInServer, and enables saving only
 * once it has one. Saving shows a toast and starts AddressActivity, which the test builds from
 * that intent to find the new entry. An unknown hash leaves saving disabled and the server's list
 * unchanged at its three starting addresses.
 */
package com.zomato.library.locations.share

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.profile.texts
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.activity.AddressActivity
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
import org.robolectric.shadows.ShadowToast
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class SaveSharedAddressActivityTest {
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
     * The hash travels as the address_hash extra on the intent the activity is built from.
     */
    private fun open(hash: String): SaveSharedAddressActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SaveSharedAddressActivity::class.java).putExtra("address_hash", hash)
        return Robolectric.buildActivity(SaveSharedAddressActivity::class.java, intent).setup().get()
    }

    @Test
    fun savingASharedAddressAddsItToTheSavedAddressList() {
        val activity = open("a1b2c3")
        val root = activity.findViewById<View>(android.R.id.content)!!
        val save = activity.findViewById<TextView>(com.application.zomato.district.R.id.save_share_address_save)!!
        // The save button stays disabled until the shared address has loaded.
        waitFor { save.isEnabled }
        // Measuring and laying out at exactly 1080 by 1920 gives every view a real size, so texts
        // reads them in screen order.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertEquals(
            listOf("Save shared address", "Close", "Ravi's home", "4 Park Street, Kolkata", "4 Park Street", "Kolkata", "Save address"),
            texts(root)
        )

        save.performClick()
        // Saving ends by starting the next activity, so its appearance marks the save as done.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddressActivity::class.java.name, next.component?.className)

        // Building AddressActivity from the started intent shows the list as that intent opens it.
        val list = Robolectric.buildActivity(AddressActivity::class.java, next).setup().get()
        val fragment = list.supportFragmentManager.fragments.single() as LocationSearchFragment
        waitFor { fragment.binding.progressView.visibility != View.VISIBLE }
        // Filtering by city narrows the list to the saved shared address alone.
        fragment.binding.searchInput.setText("Kolkata")
        fragment.binding.recyclerView.measure(0, 0)
        fragment.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Ravi's home\n4 Park Street, Kolkata"), texts(fragment.binding.recyclerView))
    }

    @Test
    fun anUnknownLinkShowsTheErrorAndCannotBeSaved() {
        val activity = open("expired")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        // After the error, the save button is still disabled.
        assertFalse(activity.findViewById<View>(com.application.zomato.district.R.id.save_share_address_save)!!.isEnabled)
        assertEquals(3, server.zcommonsRoutes.addresses.size)
    }
}
