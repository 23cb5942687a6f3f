/*
 * Lets SheetLayoutManager ask its host whether rows run right to left.
 */
package com.zomato.android.zcommons.genericformbottomsheet

interface LayoutManagerCallback {
    fun isLayoutDirectionRTL(): Boolean
}
