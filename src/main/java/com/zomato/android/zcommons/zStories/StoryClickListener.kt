/*
 * A click on the story's more icon hands that icon's click action and the clicked view to the
 * fragment's resolver as an action item.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** Type 0: the story's "more" icon resolves the icon's click action. */
class StoryClickListener(
    val type: Int,
    val storyData: ZStoryType4Data?,
    val fragment: ZStoryFragmentType4
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any missing link in the chain from storyData to clickAction passes null to the resolver.
        fragment.resolveClickAction(storyData?.rightIconsContainer?.moreIcon?.clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, v)
    }
}
