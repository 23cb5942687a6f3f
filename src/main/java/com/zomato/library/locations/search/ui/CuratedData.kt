/*
 * A recycler item list plus scroll-to-top and dark-mode flags; dark mode defaults off.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerItemData

data class CuratedData(
    val list: List<RecyclerItemData>,
    val scrollToTop: Boolean,
    val isDarkModeEnabled: Boolean = false
)
