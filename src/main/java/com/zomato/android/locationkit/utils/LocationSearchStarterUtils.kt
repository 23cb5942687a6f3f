package com.zomato.android.locationkit.utils

import android.os.Bundle

object LocationSearchStarterUtils {

    const val KEY_CONFIG = "location_search_config"

    /** The search's arguments: the config it was started with. */
    @JvmStatic
    fun getBundle(config: LocationSearchActivityStarterConfig?): Bundle? = config?.let { Bundle().apply { putSerializable(KEY_CONFIG, it) } }
}
