/*
 * Adds a bottom gap under every item of half the base spacing, rounded down by integer division; a
 * base of 15 px gives 7 px.
 */
package com.zomato.library.locations.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

class SaveSharedAddressItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) / 2
    }
}
