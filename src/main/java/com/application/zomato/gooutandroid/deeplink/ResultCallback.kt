package com.application.zomato.gooutandroid.deeplink

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A screen started for a result may answer with a link to open next.
 */
class ResultCallback(private val activity: BaseDeeplinkActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            activity.handleDeeplink(uri, result.data?.extras)
        }
    }
}
