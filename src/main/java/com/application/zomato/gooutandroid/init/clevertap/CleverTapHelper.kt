/*
 * Reads CleverTapManager's instance on each access, so it may be null.
 */
package com.application.zomato.gooutandroid.init.clevertap

import com.clevertap.android.sdk.CleverTapAPI

object CleverTapHelper {
    val cleverTapApi: CleverTapAPI?
        get() = CleverTapManager.cleverTapApi
}
