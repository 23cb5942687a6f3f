/*
 * Shows a spinner, an error block with a retry button, or neither over other content, chosen by
 * the overlayType of the item given to setItem. setItem stores the data, applies its background
 * color, calls render to set the children's visibility, then notifies overlayListener. Retry
 * button taps go to retryListener, and other taps on the layer go to overlayClickListener.
 */
package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

open class BaseNitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RetryListener {
        fun onRetry() {}

        /**
         * Defaults to onRetry, which does nothing unless overridden, so an implementer may
         * override either one.
         */
        fun onRetryClicked() = onRetry()
    }

    interface OverlayClickListener {
        fun onOverlayClicked()
    }

    interface OverlayListener {
        fun onOverlayAction()
    }

    var item: T? = null
        private set

    var sizeType: Int = 0
        private set

    var retryListener: RetryListener? = null

    var overlayClickListener: OverlayClickListener? = null

    var overlayListener: OverlayListener? = null

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    private val retryButton = Button(context).apply {
        text = context.getString(R.string.retry)
        setOnClickListener { retryListener?.onRetryClicked() }
    }

    private val noContentContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(titleView)
        addView(messageView)
        addView(retryButton)
    }

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(noContentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Setting a click listener also makes the layer clickable, so it takes taps meant for
        // views beneath it.
        setOnClickListener { overlayClickListener?.onOverlayClicked() }
        // Runs after the children are added and while item is still null, so both children start
        // hidden.
        render()
    }

    open fun setItem(data: T?) {
        item = data
        // A null item or a null color keeps the previous background.
        data?.backgroundColor?.let { setBackgroundColor(it) }
        render()
        // Notified on every call, including a call with null.
        overlayListener?.onOverlayAction()
    }

    fun setSizeType(type: Int) {
        // Only stored; render does not read it.
        sizeType = type
    }

    private fun render() {
        val data = item
        // A null item, or any overlayType other than progress or no-content, hides both children.
        val type = data?.overlayType ?: NitroOverlayData.OVERLAY_TYPE_NONE
        progressBar.visibility = if (type == NitroOverlayData.OVERLAY_TYPE_PROGRESS) View.VISIBLE else View.GONE
        noContentContainer.visibility = if (type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT) View.VISIBLE else View.GONE
        if (type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT) {
            // Only a null title falls back to the default text; an empty title shows blank.
            titleView.text = data?.title ?: ResourceUtils.getString(R.string.something_went_wrong)
            messageView.text = data?.message ?: ""
            messageView.visibility = if (data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
