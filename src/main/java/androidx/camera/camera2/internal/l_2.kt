/*
 * Runnable that chooses an action on target by kind. Two kinds each forward a single call, one
 * sets up FirebaseMessaging's proxy notification handling unless that is already marked done, and
 * the last marks a carousel item as pressed.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.camera.core.VideoCapture
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView

class l_2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as t).r()
            1 -> (target as VideoCapture).B()
            2 -> (target as FirebaseMessaging).also {
                // Uses the stored context itself when it has no application context.
                val applicationContext: Context = it.d.applicationContext ?: it.d
                // A stored true flag means setup has already run, so this run returns early.
                if (applicationContext.getSharedPreferences(
                    "com.google.firebase.messaging",
                    Context.MODE_PRIVATE
                ).getBoolean("proxy_notification_initialized", false)
                ) {
                    return@also
                }
                // Delegation defaults to true when the manifest metadata lacks the key or the
                // package lookup fails; only an explicit false in the metadata turns it off.
                val shouldDelegateToSystem = try {
                    val appContext = it.d.applicationContext
                    val info = appContext.packageManager?.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (info?.metaData != null && info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } catch (ignored: PackageManager.NameNotFoundException) {
                    true
                }

                // The setup task runs only on Android 10 (API 29) and later; earlier versions
                // build a completed task and drop it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    com.google.firebase.messaging.w(
                        it.d,
                        shouldDelegateToSystem,
                        TaskCompletionSource()
                    ).run()
                } else {
                    com.google.android.gms.tasks.Tasks.forResult(null)
                }
            }
            else -> (target as CarouselItemView).isPressed = true
        }
    }
}
