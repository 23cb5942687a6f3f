package com.zomato.android.zcommons.aerobar

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity on top, the one the aerobar's dialogs open over, and puts items on the aerobar.
 */
class AeroBarHelper private constructor() : Application.ActivityLifecycleCallbacks {

    private var currentActivity: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        @JvmField
        val instance = AeroBarHelper()

        /** Puts the item on the aerobar that the app's pages share. */
        @JvmStatic
        fun showAeroBar(activity: Activity, data: AeroBarData?, animate: Boolean) {
            data?.let { AeroBarHUDManager.instance.showAeroBarHUDItem(it) }
        }

        @JvmStatic
        fun hideAeroBar(activity: Activity) = Unit
    }
}
