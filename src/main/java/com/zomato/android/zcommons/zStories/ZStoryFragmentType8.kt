/*
 * Shows a type 8 story: a background image, a centre image and a button, built from fields the
 * parent sets before adding the fragment. The parent passes itself as callbacks. onViewClicked
 * tracks a tap and asks the parent for the next position, which opens the next page when it lies
 * past the last story. Action items resolve through ActionResolver against pageId.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.edition.commons.bottomsheet.form.FormSecondaryClickListener
import com.application.edition.commons.bottomsheet.form.SnippetClickListener
import com.application.zomato.district.R
import com.application.zomato.eduikit.searchbar.ActionClickListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.loadImage
import java.io.Serializable

class ZStoryFragmentType8 : Fragment() {

    class StoryData(
        val buttonData: ButtonData? = null,
        val bgImage: ImageData? = null,
        val centerImage: ImageData? = null
    ) : Serializable

    /**
     * These fields are set by the parent before the fragment is attached and are not kept in
     * arguments, so they are null when the fragment is recreated from saved state.
     */
    var pageId: String? = null
    var storyData: StoryData? = null
    var trackingData: BaseTrackingData? = null
    var callbacks: StoriesFragmentCallbacks? = null

    var storyContainer: ViewGroup? = null
    var bgImageView: View? = null
    var topImageView: View? = null
    var centerImageView: View? = null
    var bottomTextView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_z_story_type_8, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyContainer = view.findViewById(R.id.story_container)
        // The views are looked up with !!, so the layout must contain each of these ids.
        bgImageView = view.findViewById<ImageView>(R.id.story_bg_image)!!.also { loadImage(it, storyData?.bgImage) }
        centerImageView = view.findViewById<ImageView>(R.id.story_center_image)!!.also { loadImage(it, storyData?.centerImage) }
        bottomTextView = view.findViewById<ZButton>(R.id.story_button)!!.also { button ->
            button.setButtonData(storyData?.buttonData)
            button.setOnClickListener(SnippetClickListener(this, 7))
        }
        centerImageView?.setOnClickListener(FormSecondaryClickListener(this, 4))
        storyContainer?.setOnClickListener(ActionClickListener(this, 2))
    }

    /** A tap on the story is tracked and moves on to the next story. */
    fun onViewClicked() {
        // Without callbacks the tap is neither tracked nor acted on.
        val callbacks = callbacks ?: return
        callbacks.trackStoryTap(trackingData)
        // E.g. at the last of 3 stories, position 3 makes the parent open the next page.
        callbacks.setCurrentItem(callbacks.getStoryPosition() + 1)
    }

    fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, view: View?) {
        // Nothing is resolved once the fragment is detached from its context, or when there is no
        // action.
        val context = context ?: return
        actionItemData ?: return
        ActionResolver.resolve(pageId, actionItemData, view, null, context, flowType)
    }
}
