package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

/**
 * A social action (like, helpful) with its icon and label. A tap on the icon toggles the action
 * before the handler runs; a tap on the label only hands on to the handler. Signed-out users are
 * sent to login instead.
 */
class SocialActionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val actionIcon: ZIconFontTextView = ZIconFontTextView(context)
    val actionText: ZTextView = ZTextView(context)

    var actionActive: Boolean = false
        private set

    /** When set, taps are ignored while there is no network. */
    var offline: Boolean = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(actionIcon)
        addView(actionText)
        setActionState(false, false)
    }

    fun setData(label: String?, active: Boolean, clickHandler: ClickHandler) {
        actionText.text = label
        setActionState(active, false)
        actionIcon.setOnClickListener(SnippetClickListener(0, this, clickHandler))
        actionText.setOnClickListener(SocialActionClickListener(this, clickHandler))
    }

    fun setActionState(active: Boolean, animate: Boolean) {
        actionActive = active
        actionIcon.isSelected = active
        actionIcon.text = context.getString(if (active) R.string.icon_font_social_action_active else R.string.icon_font_social_action)
        if (!animate) actionIcon.animate().cancel()
    }
}
