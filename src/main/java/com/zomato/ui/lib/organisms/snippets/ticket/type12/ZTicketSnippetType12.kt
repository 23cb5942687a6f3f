/*
 * A ticket view with a right tag. The view gets a ResPageClickListener and the tag a
 * ResPageClickHandler, both built from the same listener and this view. The interface has one
 * callback for a ticket tap, which takes the item, and one for a tag tap, which takes a click
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.dining.resPageV2.ResPageClickHandler
import com.zomato.dining.resPageV2.ResPageClickListener
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZTicketSnippetDataType12(
    val rightTag: TagData? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/**
 * A ticket snippet: a tap on it and a tap on its right tag go to [listener].
 */
class ZTicketSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: TicketSnippetType12Listener? = null
) : FrameLayout(context, attrs) {

    interface TicketSnippetType12Listener {
        fun onTicketSnippetType12Clicked(data: ZTicketSnippetDataType12?)
        fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?)
    }

    var data: ZTicketSnippetDataType12? = null
    val rightTag = ZTag(context).also { addView(it) }

    /**
     * Both click listeners receive the listener given to the constructor; it is a val, so it
     * cannot be swapped afterwards.
     */
    init {
        setOnClickListener(ResPageClickListener(1, listener, this))
        rightTag.setOnClickListener(ResPageClickHandler(2, listener, this))
    }
}
