/*
 * Stores a random UUID as the device id unless one is already saved. HeadersProvider later sends
 * it as X-Device-Id.
 */
package com.application.edition.network

import android.content.Context
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import java.util.UUID

const val UUID_PREFERENCE = "device_uuid"

fun putUuidInPrefsBlock(context: Context) {
    ResourceUtils.init(context)
    // An empty stored value counts as missing and gets replaced, while a non-empty id is left as
    // it is.
    if (BasePreferencesManager.getString(UUID_PREFERENCE, null).isNullOrEmpty()) {
        BasePreferencesManager.putString(UUID_PREFERENCE, UUID.randomUUID().toString())
    }
}
