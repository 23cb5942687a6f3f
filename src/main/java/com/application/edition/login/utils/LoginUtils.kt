/*
 * Entry points other screens use to leave or reach the login flow. logout takes the repository
 * from the application's dependency graph through an entry point and does its work in the
 * activity's lifecycle scope. openLogin starts the login activity with the intent the activity
 * builds for itself.
 */
package com.application.edition.login.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.ui.repo.LoginRepository
import com.application.edition.login.ui.viewmodel.LoginViewModel
import com.zomato.commons.helpers.BasePreferencesManager
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

object LoginUtils {

    /**
     * Asks the server to end this device's session, then forgets the tokens and the saved user whatever it
     * answered, and starts over at the login screen.
     */
    @JvmStatic
    fun logout(activity: FragmentActivity) {
        val repository = EntryPointAccessors.fromApplication(
            activity.applicationContext,
            LoginRepository.Companion.DependenciesEntryPoint::class.java
        ).getLoginRepository()
        activity.lifecycleScope.launch {
            repository.logout(false)
            BasePreferencesManager.getPreferences().edit()
                .remove(LoginViewModel.AUTH_TOKEN)
                .remove(LoginViewModel.REFRESH_TOKEN)
                .remove("user_details")
                .apply()
            // NEW_TASK together with CLEAR_TASK drops the existing task's activities, so going
            // back from the login screen cannot return to a signed-in screen.
            activity.startActivity(
                Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    @JvmStatic
    fun openLogin(activity: FragmentActivity) {
        activity.startActivity(LoginActivity.createIntent(activity))
    }
}
