/*
 * Opens a link as an ACTION_VIEW intent limited to this app's own package and tagged with the
 * service type under KeyCommonsTag.
 */
package com.zomato.walletkit.wallet.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object DeeplinkHandler {

    @JvmStatic
    fun openDeeplink(url: String, context: Context, requestCode: Int?, serviceType: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setPackage(context.packageName)
            .putExtra("KeyCommonsTag", serviceType)
        // A result is requested only when there is both a request code and an Activity; otherwise
        // the code is dropped.
        if (requestCode != null && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            // Starting an activity from a non-Activity context needs NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
