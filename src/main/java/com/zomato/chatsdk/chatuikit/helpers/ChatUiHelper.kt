package com.zomato.chatsdk.chatuikit.helpers

import androidx.fragment.app.DialogFragment

object ChatUiHelper {

    /** Closes the sheet unless its screen is already going away. */
    @JvmStatic
    fun dismissFragment(fragment: DialogFragment?) {
        val activity = fragment?.activity ?: return
        if (fragment.isAdded && !activity.isFinishing && !activity.isDestroyed) fragment.dismissAllowingStateLoss()
    }
}
