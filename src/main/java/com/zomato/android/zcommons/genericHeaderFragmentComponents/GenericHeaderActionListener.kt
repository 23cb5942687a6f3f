package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** Type 1: a story's share icon resolves the icon's click action through the story fragment. */
class GenericHeaderActionListener(
    val type: Int,
    val fragment: BaseCommonsKitFragment,
    val data: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val story = data as? ZStoryType4Data
        fragment.resolveClickAction(story?.rightIconsContainer?.shareIcon?.clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, v)
    }
}
