/*
 * Runs a tag's click action through the given fragment with its activity, passing null for the two
 * remaining arguments.
 */
package com.zomato.dining.resPageV2

import android.view.View
import com.zomato.ui.atomiclib.data.TagData

class TagClickListener(val fragment: ResPageV2Fragment, val tagData: TagData)
    : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.apply {
            handleAction(tagData.clickAction, activity,
                null,
                null)
        }
    }
}
