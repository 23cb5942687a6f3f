/*
 * Marker objects and a key that name commons events and refresh targets.
 */
package com.zomato.android.zcommons.utils

object BottomSheetEventSource

object GenericListingRefreshTarget

object KycFormRefreshTarget

object CommonsRefreshEvent

enum class CommonsEventKeys {
    PAYMENT_EVENT
}
