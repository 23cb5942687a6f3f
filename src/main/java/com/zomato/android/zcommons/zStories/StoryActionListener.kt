/*
 * Callbacks a story host receives when a story shows, changes visibility or is dismissed.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.baseinterface.ClickActionHost

interface StoryActionListener {
    val interactionData: ClickActionHost?
    fun onStoryShown()
    fun onVisibilityChanged(isVisible: Boolean)
    fun onDismiss()
}
