/*
 * Builds an empty-state column in code: a message and two buttons, all hidden until a setter shows
 * them. The refresh listener sits in a field and is read only when the type 1 retry button is
 * tapped, so it may be set before or after the type. setupButton and type 1 both set the primary
 * button's click, so whichever runs last wins.
 */
package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

open class NoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Visible to Java as fields; refreshButton is another name for button.
     */
    @JvmField
    val button: ZButton = ZButton(context)

    @JvmField
    val secondaryButton: ZButton = ZButton(context)

    val refreshButton: ZButton get() = button

    private val message: ZTextView = ZTextView(context)
    private var refreshListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        message.visibility = View.GONE
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.visibility = View.GONE
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        secondaryButton.visibility = View.GONE
        addView(secondaryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Type 1: the page could not load; its message and a retry button that calls the refresh listener. */
    fun setNoContentViewType(type: Int) {
        if (type == 1) {
            message.setText(R.string.review_load_failed)
            message.visibility = View.VISIBLE
            button.setText(R.string.retry)
            button.setOnClickListener { refreshListener?.invoke() }
            button.visibility = View.VISIBLE
        } else {
            message.visibility = View.GONE
            button.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        message.text = title
        // A null or empty title hides the message; setMessage writes the same view, so the title
        // and the message replace each other.
        message.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(text: String?) = setTitle(text)

    /**
     * Wraps a View listener as the refresh lambda, passing button as the clicked view; null clears
     * the listener.
     */
    fun setOnRefreshClickListener(listener: View.OnClickListener?) = setOnRefreshListener(listener?.let { { it.onClick(button) } })

    fun setOnRefreshListener(listener: (() -> Unit)?) {
        refreshListener = listener
    }

    fun setupButton(text: String?, listener: View.OnClickListener?, buttonType: Int, buttonDimension: Int) {
        button.text = text
        button.setButtonType(buttonType)
        button.setButtonDimension(buttonDimension)
        button.setOnClickListener(listener)
        button.visibility = View.VISIBLE
    }

    fun setRefreshButtonType(type: Int) = button.setButtonType(type)

    fun setRefreshButtonSize(dimension: Int) = button.setButtonDimension(dimension)

    fun setRefreshButtonMessageText(text: String?) {
        button.text = text
    }

    /**
     * Title and message types set the same view, so the later call wins.
     */
    fun setTitleTextType(type: Int) = message.setTextViewType(type)

    fun setMessageTextType(type: Int) = message.setTextViewType(type)

    /**
     * Once shown, the secondary button stays visible, since no method here hides it.
     */
    fun setSecondaryButton(text: String?, listener: View.OnClickListener?, buttonType: Int, buttonDimension: Int) {
        secondaryButton.text = text
        secondaryButton.setButtonType(buttonType)
        secondaryButton.setButtonDimension(buttonDimension)
        secondaryButton.setOnClickListener(listener)
        secondaryButton.visibility = View.VISIBLE
    }
}
