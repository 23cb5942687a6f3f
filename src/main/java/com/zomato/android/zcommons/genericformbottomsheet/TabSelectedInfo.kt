/*
 * Pairs a tab id with the item chosen in it; both nullable.
 */
package com.zomato.android.zcommons.genericformbottomsheet

data class TabSelectedInfo(
    val tabId: String?,
    val selectedItemId: String?
)
