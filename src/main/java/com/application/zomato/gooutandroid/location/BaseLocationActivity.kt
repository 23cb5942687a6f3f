package com.application.zomato.gooutandroid.location

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.utils.FragmentUtils
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsFragment
import com.application.zomato.gooutandroid.deeplink.DeeplinkUtils
import com.application.zomato.gooutandroid.home.search.SearchListFragment
import com.application.zomato.gooutandroid.profile.ProfileFragment
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingFragment
import com.quavaren.webkit.webview.ui.WebViewFragment

/**
 * Stands between the deeplink activity and its base. While BaseDeeplinkActivity is out of the build (the screens
 * and click actions it names are not all written), this routes the hosts whose screens exist, as that class does, and
 * finishes on any other.
 */
abstract class BaseLocationActivity : BaseDActivity() {

    fun handleDeeplink(uri: Uri?, data: Bundle?) {
        val link = uri ?: DeeplinkUtils.extractUri(intent)
        when (link?.host) {
            "webview" -> navigate(
                WebViewFragment.newInstance(
                    WebViewFragment.InitModel(null, DeeplinkUtils.extractParams(link), data?.getString("shimmerType"))
                ),
                tag = "WebView"
            )
            "side_menu" -> add(ProfileFragment())
            "notification_settings" -> add(NotificationSettingFragment())
            "open_account_settings" -> add(AccountSettingsFragment())
            "search" -> navigate(SearchListFragment.newInstance(), tag = SearchListFragment.TAG)
            else -> finish()
        }
    }

    private fun add(fragment: Fragment) =
        FragmentUtils.addFragment(fragmentManager = supportFragmentManager, fragment = fragment, animate = false)
}
