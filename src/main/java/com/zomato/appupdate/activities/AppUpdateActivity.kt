/*
 * Checks for an app update as soon as the screen is created and, when an immediate update is both
 * available and allowed, starts Play's full-screen update flow; in every other case, including a
 * failed check, the screen closes. The update manager can be set from outside before onCreate, and
 * is created and kept only when none was set. The flow's outcome comes back through
 * onActivityResult under REQUEST_CODE_UPDATE.
 */
package com.zomato.appupdate.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE_UPDATE = 1001
    }

    var appUpdateManager: AppUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(applicationContext).also { appUpdateManager = it }
        manager.appUpdateInfo.addOnSuccessListener { info ->
            val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
                manager.startUpdateFlowForResult(info, this, options, REQUEST_CODE_UPDATE)
            } else {
                finish()
            }
        }.addOnFailureListener { finish() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK is left for Play to finish; a cancelled or failed flow closes this screen,
        // which has no layout of its own.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != Activity.RESULT_OK) finish()
    }
}
