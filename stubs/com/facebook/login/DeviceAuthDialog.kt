// Stand-in for Facebook Login's device-code dialog (facebook-login is not on the class path): W7 is its cancel tap.
package com.facebook.login

import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {
    fun W7() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
