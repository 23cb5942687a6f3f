/*
 * Bottom sheet variant of the login screen. It shows login as a dialog fragment, locks the screen
 * to portrait on every version except Android O, and handles back presses by finishing. On a
 * result it does not navigate: it returns the launching intent to the caller and posts a LOGIN
 * event on the bus.
 */
package com.application.edition.login.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.application.edition.login.ui.fragment.LoginBottomSheetFragment
import com.application.zomato.eduikit.utils.EduEventType
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus

class LoginBottomSheetActivity : LoginActivity() {

    companion object {}

    override fun showLoginFragment() {
        LoginBottomSheetFragment().show(supportFragmentManager, "login")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onLoginResult(isSuccess: Boolean?) {
        // RESULT_OK is returned whatever isSuccess holds.
        setResult(RESULT_OK, intent)
        EventBus.getDefault().post(BusEvent(EduEventType.LOGIN, null))
        finish()
    }
}
