/*
 * Declares singleton marker objects that act as event keys, an enum of event types, and a
 * serializable payload for aerobar updates.
 */
package com.application.zomato.eduikit.utils

import java.io.Serializable

object CartRefreshEvent

object InitialLoadEvent

object RefreshLocationEvent

object TabRefreshEvent

interface CrystalRefreshKey

/**
 * Implements CrystalRefreshKey, so it can be handled through that interface type.
 */
object CrystalRefreshEvent : CrystalRefreshKey

object SideMenuRefreshEvent

object DiscoveryRefreshEvent

object ZMoneyRefreshEvent

object GenericListingRefreshEvent

object GenericFormListingRefreshEvent

object RemindMeBottomSheetRefreshEvent

object RefreshDataEvent

object UpdateToggleStateEvent

enum class EduEventType {
    LOGIN
}

object AerobarEventTypes {
    /**
     * Returns the object itself, so UpdateAerobarEvent is the same instance as AerobarEventTypes.
     */
    val UPDATE_AEROBAR: AerobarEventTypes
        get() = this
}

@JvmField
val UpdateAerobarEvent = AerobarEventTypes.UPDATE_AEROBAR

/**
 * Both fields are nullable.
 */
data class DTUpdateAerobarData(val delay: Int?, val queryParams: Map<String, String>?) : Serializable
