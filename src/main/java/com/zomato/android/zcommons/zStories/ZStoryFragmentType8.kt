package com.zomato.android.zcommons.zStories

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class ZStoryFragmentType8 : Fragment() {

    class StoryData(
        val buttonData: ButtonData? = null,
        val bgImage: ImageData? = null,
        val centerImage: ImageData? = null
    ) : Serializable

    var pageId: String? = null
    var storyData: StoryData? = null
    var trackingData: BaseTrackingData? = null
    var callbacks: StoriesFragmentCallbacks? = null

    var storyContainer: ViewGroup? = null
    var bgImageView: View? = null
    var topImageView: View? = null
    var centerImageView: View? = null
    var bottomTextView: View? = null

    fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, view: View?) {
        val context = context ?: return
        actionItemData ?: return
        ActionResolver.resolve(pageId, actionItemData, view, null, context, flowType)
    }
}
