/*
 * Host hooks for view setup: layout direction and closing the dialog.
 */
package com.zomato.android.zcommons.genericformbottomsheet

interface SetupViewCallback {
    fun isLayoutDirectionRTL(): Boolean
    fun dismissDialog()
}
