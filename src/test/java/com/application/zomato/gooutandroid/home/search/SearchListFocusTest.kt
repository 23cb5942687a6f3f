/*
 * Checks that adding SearchListFragment to a HiltTestActivity focuses the search bar's text field
 * and shows the soft keyboard once queued main-thread work has run. A factory for
 * SearchListViewModel, keyed by its class name and backed by a Retrofit SearchApi pointed at the
 * local StandInServer, is put into HiltTestActivity.viewModels before the activity is built. After
 * the test that map is reset to empty, the base URL property is cleared and the server is stopped,
 * so the next test does not pick them up.
 */
package com.application.zomato.gooutandroid.home.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.application.standin.StandInServer
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class SearchListFocusTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        HiltTestActivity.viewModels = emptyMap()
    }

    @Test
    fun openingSearchFocusesTheBarAndShowsTheKeyboard() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        HiltTestActivity.viewModels = mapOf(SearchListViewModel::class.java.name to {
            SearchListViewModel(SearchRepository(RetrofitHelper.getService(SearchApi::class.java, "EditionProto")))
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val fragment = SearchListFragment.newInstance()
        // commitNow attaches the fragment synchronously; the keyboard is still hidden right after,
        // so the check below relies on focus and the keyboard coming only from work still queued
        // on the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, SearchListFragment.TAG).commitNow()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)

        // Runs that queued work; after it the edit text must hold focus and the InputMethodManager
        // shadow must report the soft input as visible.
        ShadowLooper.idleMainLooper()

        assertTrue(fragment.binding!!.searchBar.getEditText()!!.hasFocus())
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
    }
}
