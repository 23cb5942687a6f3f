/*
 * Checks that UserDetailsFetcherHelper saves the server's user details in BasePreferencesManager
 * under user_details, and that a fetch made after the server stops leaves the saved value as it
 * was. The server's profile is seeded first, and the base URL property and server are reset after
 * the test.
 */
package com.application.zomato.gooutandroid.user_details

import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.gooutandroid.profile.waitUntil
import com.quavaren.snippetregistrykt.protos.UserData
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class UserDetailsFetcherHelperTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun fetchedDetailsAreSavedAndAFailedFetchKeepsThem() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // The seeded email is the text the wait below looks for in the saved string.
        server.routes.profiles[""] = UserData("Asha", "9876543210", "asha@example.com")
        val helper = UserDetailsFetcherHelper(UserDetailsRepository(ServiceFactory.createService(UserDetailsApi::class.java)))
        helper.fetchAndSaveUserDetails()
        // waitUntil also asserts, so the test fails here if the details are never saved.
        waitUntil { BasePreferencesManager.getString("user_details", "").contains("asha@example.com") }
        val saved = BasePreferencesManager.getString("user_details", "")

        server.stop()
        helper.fetchAndSaveUserDetails()
        // A failed fetch leaves nothing to poll for, so the test gives it 300 ms and then compares
        // the whole saved string with the earlier one.
        Thread.sleep(300)
        assertEquals(saved, BasePreferencesManager.getString("user_details", ""))
    }
}
