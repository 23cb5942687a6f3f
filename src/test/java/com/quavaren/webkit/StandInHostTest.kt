/*
 * Base for screen tests run against a StandInServer. host points RetrofitHelper at the server,
 * installs the given view models in HiltTestActivity, and returns an activity that is set up and
 * passed to ResourceUtils. tearDown undoes both settings and stops the server.
 */
package com.quavaren.webkit

import androidx.lifecycle.ViewModel
import com.application.standin.StandInServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.robolectric.Robolectric

/** A screen test against the stand-in server, hosted by [HiltTestActivity] with the given view models. */
abstract class StandInHostTest {
    /**
     * Started when each test instance is built, so every subclass test has a live server before
     * host is called.
     */
    protected val server = StandInServer().start()

    @After
    fun tearDown() {
        HiltTestActivity.viewModels = emptyMap()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * The property and the map are set before the activity is built. Each call replaces the whole
     * map rather than adding to it.
     */
    protected fun host(vararg viewModels: Pair<String, () -> ViewModel>): HiltTestActivity {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        HiltTestActivity.viewModels = mapOf(*viewModels)
        return Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().also { ResourceUtils.init(it) }
    }
}
