/*
 * Fetches the app config from the repository inside viewModelScope, with uncaught exceptions going
 * to CrashLogger's handler. When config data is present, the web config and the hard-update flag
 * are published to LiveData. The remaining settings are written to preferences, where other code
 * reads them, as UpdateBlockerBottomSheet does with "play_store_url". postValue lets the results
 * be delivered from whichever thread the coroutine resumes on. Each call to getAppStartResponse
 * starts a new request.
 */
package com.application.zomato.gooutandroid.appstart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.network.getEditionGson
import com.application.zomato.gooutandroid.NotificationBlockerConfigHolder
import com.quavaren.snippetregistrykt.protos.AppConfigResponse
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource

import javax.inject.Inject

import kotlinx.coroutines.launch

class AppStartHelperVM @Inject constructor(
    private val appStartRepo: AppStartRepository
) : ViewModel() {

    private val webConfigLiveData = MutableLiveData<AppConfigResponse.WebConfig>()
    val webConfig: MutableLiveData<AppConfigResponse.WebConfig> = webConfigLiveData
    private val showHardUpdate: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Because a missing flag is posted as false, observers get a value every time a config is
     * applied.
     */
    val hardUpdateEvent: SingleLiveEvent<Boolean> = showHardUpdate

    fun getAppStartResponse() {
        viewModelScope.launch(CrashLogger.exceptionHandler) {
            val resource = appStartRepo.getAppStartResponse()
            // A failure is applied only when it carries data, so the config saved before stays.
            // Within a config, each missing setting falls back to its default: no hard update,
            // the Play Store URL, and no login skip.
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val resourceData = resource.data
                    // The repository only returns SUCCESS with a non-null body, but the value is
                    // still passed as nullable.
                    applyAppConfig(resourceData)
                }
                else -> resource.data?.let { applyAppConfig(it) }
            }
        }
    }

    private fun applyAppConfig(appConfigResponse: AppConfigResponse?) {
        webConfigLiveData.postValue(appConfigResponse?.web_config)
        // For example, a response without show_hard_app_update posts false, so no hard update is
        // shown.
        showHardUpdate.postValue(appConfigResponse?.show_hard_app_update ?: false)
        BasePreferencesManager.putString(
            "play_store_url",
            if (appConfigResponse?.playstore_url.isNullOrEmpty())
                "https://play.google.com/store/apps/details?id=com.application.zomato.district"
            else
                appConfigResponse?.playstore_url
        )

        BasePreferencesManager.putBoolean(
            "should_skip_login",
            appConfigResponse?.should_force_skip_login ?: false
        )

        BasePreferencesManager.putString(
            "movies_config",
            getEditionGson().toJson(appConfigResponse?.movies_config)
        )

        BasePreferencesManager.putString(
            "events_config",
            getEditionGson().toJson(appConfigResponse?.events_config)
        )

        // Unlike the preferences, a missing notification blocker config leaves the holder's
        // earlier value untouched.
        appConfigResponse?.notification_blocker_config?.let {
            NotificationBlockerConfigHolder.config = it
        }

        // A null version is written when the dining config is missing.
        BasePreferencesManager.putString(
            "d_table_reservation_version",
            appConfigResponse?.dining_config?.table_reservation_version
        )
    }

    companion object
}
