/*
 * Contract for hosts that can show a view fullscreen and leave fullscreen again. It also has a
 * helper that opens a deep link inside this app.
 */
package com.application.edition.commons.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.application.zomato.eduikit.base.lifecycle.LifecycleListener

interface FragmentHost {

    fun enterFullscreen(view: View, lifecycleListener: LifecycleListener?, exitFullscreen: () -> Unit)

    fun exitFullscreen(lifecycleListener: LifecycleListener?)

    companion object {
        @JvmStatic
        fun openDeeplink(context: Context, url: String?, bundle: Bundle?) {
            if (url.isNullOrEmpty()) return
            // Null or empty urls do nothing. setPackage keeps the intent within this app, and a
            // context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage(context.packageName)
                bundle?.let { putExtras(it) }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
