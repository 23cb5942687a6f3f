/*
 * Posts a task built from the sheet and the given view onto the list's queue; a null view posts
 * nothing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.camera.core.j1

internal class ViewPostObserver(private val sheet: GenericFormBottomSheet) : (View?) -> Unit {
    override fun invoke(snippetView: View?) {
        sheet.getRecyclerView().post(
            j1(1, sheet, snippetView ?: return)
        )
    }
}
