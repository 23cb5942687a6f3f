/*
 * Holds a type 6 story's optional button data and pageId, and declares the callback interface for
 * that button's clicks.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ZStoryFragmentType6 : Fragment() {

    data class StoryData(val buttonData: ButtonData? = null) : Serializable

    interface Callbacks {
        fun onStoryButtonClicked(storyData: StoryData?)
    }

    var pageId: String? = null
    var storyData: StoryData? = null
    var callbacks: Callbacks? = null
}
