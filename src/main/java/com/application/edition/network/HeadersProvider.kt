/*
 * Builds the common request headers: the version map, the device locale as a language tag such as
 * "en-US", and the stored device id when one exists. Without a stored id, X-Device-Id is simply
 * left out.
 */
package com.application.edition.network

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import java.util.Locale

object HeadersProvider {

    @JvmStatic
    fun getHeaders(): HashMap<String, String> {
        val headers = NetworkUtils.getVersionMap()
        headers["Accept-Language"] = Locale.getDefault().toLanguageTag()
        BasePreferencesManager.getString(UUID_PREFERENCE, null)?.let { headers["X-Device-Id"] = it }
        return headers
    }
}
