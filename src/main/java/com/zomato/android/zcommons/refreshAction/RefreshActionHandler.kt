/*
 * Implemented by whatever can refresh itself from a GenericRefreshData, which may be null.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.lib.data.action.GenericRefreshData

interface RefreshActionHandler {
    fun refresh(refreshData: GenericRefreshData?)
}
