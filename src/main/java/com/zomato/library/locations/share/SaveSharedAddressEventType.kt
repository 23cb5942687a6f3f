/*
 * String event types the shared-address view model sends in ActionItemData for its screen to
 * handle.
 */
package com.zomato.library.locations.share

object SaveSharedAddressEventType {
    const val SAVE_ADDRESS_EVENT = "save_address"
    const val SAVE_ADDRESS_ERROR_EVENT = "save_address_error"
    const val FINISH_SCREEN_EVENT = "finish_screen"
    const val HANDLE_DEEPLINK_ACTION = "deeplink"
}
