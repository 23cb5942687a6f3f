/*
 * Checks the Play in-app update service for a pending update of the running app and can start the
 * update flow. The single shared AppUpdateManager is created from the application context when the
 * object is first used. checkForAppUpdate fetches update info asynchronously and posts the result
 * into a LiveData that callers read through getUpdateAvailable. startUpdate fetches the info again
 * and launches the flow itself, so it does not need a prior check.
 */
package com.application.zomato.eduikit.utils.appupdate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.model.AppUpdateType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder

object EdAppUpdateManager {

    /**
     * Stays unset until the first successful check. A failed info task posts nothing, so observers
     * keep the previous value.
     */
    private val updateAvailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val appUpdateManager: AppUpdateManager? =
        AppUpdateManagerFactory.create(ResourceUtils.context.applicationContext)

    fun checkForAppUpdate() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            var available = false
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Reports true only when the update also allows the immediate type, so an update
                // that allows only the flexible type posts false.
                available = it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            }
            updateAvailable.postValue(available)
        }
    }

    fun getUpdateAvailable(): MutableLiveData<Boolean> {
        return updateAvailable
    }

    fun startUpdate(activity: FragmentActivity, updateType: EdInAppUpdateType) {
        val appUpdateType = when (updateType) {
            EdInAppUpdateType.IMMEDIATE -> AppUpdateType.IMMEDIATE
            EdInAppUpdateType.FLEXIBLE  -> AppUpdateType.FLEXIBLE
        }
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType))) {
                    try {
                        if (appUpdateManager != null) {
                            appUpdateManager?.startUpdateFlow(it, activity, AppUpdateOptions.defaultOptions(appUpdateType))
                        }
                    } catch (e: Exception) {
                        AtomicInitHolder.logException(e)
                    }
                }
            }
        }
    }
}
