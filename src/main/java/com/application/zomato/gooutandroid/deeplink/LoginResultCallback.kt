package com.application.zomato.gooutandroid.deeplink

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.lang.ref.WeakReference

/**
 * After login, opens the link that asked for it, or else runs the action parked for it. A cancelled login
 * completes the parked action's listener with null, and closes an activity that shows nothing.
 */
class LoginResultCallback(private val activity: BaseDeeplinkActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val action = activity.actionItemData
        val listener = activity.pendingCompletionListener
        activity.actionItemData = null
        activity.pendingCompletionListener = null
        if (result.resultCode != Activity.RESULT_OK) {
            listener?.onComplete(null)
            if (activity.supportFragmentManager.fragments.isEmpty()) activity.finish()
            return
        }
        val uri = result.data?.getParcelableExtra<Uri>("uri")
        if (uri != null) {
            activity.handleDeeplink(uri, result.data?.getBundleExtra("data_bundle"))
        } else {
            activity.clickActionHandler.handleClickAction(WeakReference(activity), action, listener)
        }
    }
}
