package com.application.zomato.gooutandroid.init.clevertap

import com.clevertap.android.sdk.CleverTapAPI

/**
 * Holds the app's CleverTap instance; it stays null while no CleverTap account is configured, and
 * profile pushes are then skipped.
 */
object CleverTapManager {
    @JvmStatic
    var cleverTapApi: CleverTapAPI? = null
}
