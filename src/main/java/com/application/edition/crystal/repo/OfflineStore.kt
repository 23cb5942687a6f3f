package com.application.edition.crystal.repo

import android.util.Base64
import com.zomato.commons.helpers.BasePreferencesManager
import javax.inject.Inject

/**
 * Keeps the last page each key answered with, so a page can still be shown when the server can't
 * be reached.
 */
class OfflineStore @Inject constructor() {

    fun put(key: String, bytes: ByteArray) =
        BasePreferencesManager.putString(PREFIX + key, Base64.encodeToString(bytes, Base64.NO_WRAP))

    fun get(key: String): ByteArray? =
        BasePreferencesManager.getString(PREFIX + key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    companion object {
        const val PREFIX = "offline_store_"
    }
}
