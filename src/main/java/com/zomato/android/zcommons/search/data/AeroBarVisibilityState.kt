package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData

/** Whether a page shows the aerobar, and with which item. */
data class AeroBarVisibilityState(val show: Boolean, val data: AeroBarData?)
