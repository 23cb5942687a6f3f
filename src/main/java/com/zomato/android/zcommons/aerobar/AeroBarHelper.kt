package com.zomato.android.zcommons.aerobar

import android.app.Activity

object AeroBarHelper {

    /** Puts the item on the aerobar that the app's pages share. */
    @JvmStatic
    fun showAeroBar(activity: Activity, data: AeroBarData?, animate: Boolean) {
        data?.let { AeroBarHUDManager.instance.showAeroBarHUDItem(it) }
    }

    @JvmStatic
    fun hideAeroBar(activity: Activity) = Unit
}
