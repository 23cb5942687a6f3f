package com.zomato.android.zcommons.genericformbottomsheet

/** Once pages are refreshed after "dismiss_page", the sheet that asked is closed. */
class RefreshCallback(private val sheet: GenericFormBottomSheet) : Runnable {
    override fun run() {
        if (sheet.isAdded) sheet.dismissSheet()
    }
}
