/*
 * Hosts the home screen and lays search or an update blocker over it. On a fresh start, onCreate
 * requests the app-start response, navigates to a new home list fragment, starts the location
 * fetch, and opens search if the launching intent asked for it. After recreation none of these run
 * again. Search requests also arrive as HomeSearchEvent on the event bus: the observer subscribed
 * in onCreate turns each one into openSearch until onDestroy unsubscribes it. A true hard-update
 * value shows the blocker sheet.
 */
package com.application.zomato.gooutandroid.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.application.zomato.gooutandroid.app_update.UpdateBlockerBottomSheet
import com.application.zomato.gooutandroid.appstart.AppStartHelperVM
import com.application.zomato.gooutandroid.home.HomeSearchEvent
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment
import com.application.zomato.gooutandroid.home.search.SearchListFragment
import com.application.zomato.gooutandroid.location.PreHomeViewModel
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's home: the user's location is resolved first, then the home list loads; its search bar
 * opens search over it.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private val preHomeViewModel: PreHomeViewModel by viewModels()
    private val appStartHelperVM: AppStartHelperVM by viewModels()

    /**
     * The payload is cast with as?, so a missing or differently typed payload opens search with
     * null data instead of throwing.
     */
    private val searchObserver = Observer<BusEvent> { openSearch(it.data as? OpenSearchData) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.subscribe(HomeSearchEvent, searchObserver)
        appStartHelperVM.hardUpdateEvent.observe(this) { if (it == true) showUpdateBlocker() }
        // A non-null saved state means the activity was recreated, so the app-start call, the
        // location fetch and the fragments are not repeated.
        if (savedInstanceState == null) {
            appStartHelperVM.getAppStartResponse()
            navigate(HomeListFragment(), HOME_TAG)
            preHomeViewModel.fetchLocation()
            if (intent.getBooleanExtra(OPEN_SEARCH, false)) openSearch(null)
        }
    }

    private fun openSearch(data: OpenSearchData?) {
        // The tag lookup stops a repeated event, or the intent flag, from stacking a second search
        // fragment.
        if (supportFragmentManager.findFragmentByTag(SearchListFragment.TAG) == null) {
            navigate(SearchListFragment.newInstance(data), SearchListFragment.TAG)
        }
    }

    private fun showUpdateBlocker() {
        // The same tag guard, so a repeated true value never shows two blocker sheets.
        if (supportFragmentManager.findFragmentByTag(UPDATE_BLOCKER_TAG) == null) {
            UpdateBlockerBottomSheet().show(supportFragmentManager, UPDATE_BLOCKER_TAG)
        }
    }

    override fun onDestroy() {
        // The observer captures this activity, so it is removed before teardown to keep the bus
        // from reaching a destroyed activity.
        EventBus.unsubscribe(HomeSearchEvent, searchObserver)
        super.onDestroy()
    }

    companion object {
        private const val HOME_TAG = "HomeListFragment"
        private const val OPEN_SEARCH = "open_search"
        private const val UPDATE_BLOCKER_TAG = "UpdateBlockerBottomSheet"

        /**
         * [clearStack] starts home as the only screen of a new task, as after login.
         */
        @JvmStatic
        fun getIntent(context: Context, openSearch: Boolean, clearStack: Boolean): Intent =
            Intent(context, HomeActivity::class.java).apply {
                putExtra(OPEN_SEARCH, openSearch)
                if (clearStack) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
    }
}
