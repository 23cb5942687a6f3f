/*
 * Checks connectivity through ConnectivityManager and builds app-version headers from the package
 * info, both using ResourceUtils' context when none is given.
 */
package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zomato.commons.helpers.ResourceUtils

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ResourceUtils.context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // No context, no service, no active network or no capabilities all give false; only the
        // INTERNET capability is checked, not whether it is validated.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val context = ResourceUtils.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName becomes an empty string, and each call returns a new map.
        return hashMapOf(
            "X-App-Version" to (info.versionName ?: ""),
            "X-App-Version-Code" to info.longVersionCode.toString(),
            "X-Client-Id" to context.packageName
        )
    }
}
