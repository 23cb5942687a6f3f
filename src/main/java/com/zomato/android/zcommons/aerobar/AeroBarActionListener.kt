package com.zomato.android.zcommons.aerobar

/**
 * What an aerobar item does on a tap, its dismiss and retry icons and its secondary action.
 */
interface AeroBarActionListener {
    fun onDismissClicked(aeroBarData: AeroBarData)

    fun onAeroBarClicked(aeroBarData: AeroBarData)

    fun onRetryClicked(aeroBarData: AeroBarData)

    fun onSecondaryActionClicked(aeroBarData: AeroBarData)
}
