/*
 * Builds and shows a tooltip in a PopupWindow next to an anchor view. The Builder collects the
 * settings, and the constructor builds the content, an optional arrow and the popup in one pass.
 * Later changes to the builder matter only where show and the touch handler read it again. show
 * measures the root and places it centred above or below the anchor; dismiss cancels pending
 * dismissals and closes the popup.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zomato.android.zcommons.utils.ViewUtils2

class NitroTooltip private constructor(private val builder: Builder) {

    /**
     * Runs on the root layout right after the popup is shown, and only when animated is set.
     */
    fun interface EnterAnimation {
        fun animate(view: View)
    }

    val container: View? = builder.customView
    /**
     * Stacks the content and the arrow vertically; its wrap-content width becomes the popup width
     * in show.
     */
    val rootView: LinearLayout = LinearLayout(builder.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val popup = PopupWindow(builder.context)
    /**
     * Main-looper handler for delayed dismissals; dismiss clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        val content = container ?: TextView(builder.context)
        (content.findViewById<View?>(builder.messageResourceId) as? TextView ?: content as? TextView)?.let {
            it.text = builder.text
            builder.textColor?.let { color -> it.setTextColor(color) }
        }
        // Either flag hides the child with the action id, if the content has one.
        if (builder.hideActionText || builder.hideActionButton) {
            content.findViewById<View?>(ACTION_ID)?.visibility = View.GONE
        }
        content.background = builder.backgroundDrawable
        // The shadow depth reuses margin, so a zero margin gives no shadow.
        if (builder.showShadow) content.elevation = builder.margin
        // Taps on the content dismiss the tooltip; the arrow has no tap handler.
        if (builder.dismissOnTap) content.setOnClickListener { dismiss() }
        rootView.addView(content)
        if (builder.showArrow) {
            // The arrow is a square twice the margin, rotated 45 degrees. With margin 8 it is
            // 16x16, pulled 8 px into the content by a negative margin, so only a point shows.
            val size = (builder.margin * 2).toInt()
            val arrow = View(builder.context).apply {
                // The arrow gets a new drawable from the background's constant state, so it
                // doesn't share drawable state with the content.
                background = builder.backgroundDrawable?.constantState?.newDrawable()
                rotation = 45f
            }
            val params = LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER_HORIZONTAL }
            // TOP places the tooltip above the anchor, so the arrow goes after the content and
            // points down; any other value puts the arrow first, above the content.
            if (builder.arrowPosition == Gravity.TOP) {
                params.topMargin = -size / 2
                rootView.addView(arrow, params)
            } else {
                params.bottomMargin = -size / 2
                rootView.addView(arrow, 0, params)
            }
        }
        popup.contentView = rootView
        popup.setBackgroundDrawable(null)
        // Outside touches reach the popup only when autoDismiss is on. The popup never takes
        // focus.
        popup.isOutsideTouchable = builder.autoDismiss
        popup.isFocusable = false
        if (builder.autoDismiss) {
            popup.setTouchInterceptor { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_OUTSIDE) {
                    // An outside touch queues a dismissal after autoDismissTimeout ms, which
                    // defaults to 0. Returning false keeps the popup's own touch handling.
                    handler.postDelayed({ dismiss() }, builder.autoDismissTimeout)
                }
                false
            }
        }
    }

    val isShowing: Boolean
        get() = popup.isShowing

    fun show() {
        val anchor = builder.anchor ?: return
        popup.width = rootView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A positive width is measured exactly; otherwise width and height are both unbounded.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(maxOf(popup.width, 0), if (popup.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val anchorRect = ViewUtils2.getViewRectF(anchor)
        // Centres the tooltip on the anchor and clamps it at the left edge: an anchor centre of 50
        // with a width of 200 gives -50, which becomes 0.
        val x = (anchorRect.centerX() - rootView.measuredWidth / 2f).toInt().coerceAtLeast(0)
        // With TOP, the anchor top at 300, a tooltip height of 80 and a margin of 8 give y = 212.
        val y = if (builder.arrowPosition == Gravity.TOP) {
            (anchorRect.top - rootView.measuredHeight - builder.margin).toInt()
        } else {
            (anchorRect.bottom + builder.margin).toInt()
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        if (builder.animated) builder.enterAnimation?.animate(rootView)
    }

    fun dismiss() {
        // Clears queued delayed dismissals first, so none fires afterwards.
        handler.removeCallbacksAndMessages(null)
        if (popup.isShowing) popup.dismiss()
    }

    /**
     * Mutable settings with chainable setters. Each build makes a new tooltip that keeps a
     * reference to this builder.
     */
    class Builder(val context: Context) {
        /**
         * In pixels: the gap to the anchor, the shadow elevation and half the arrow size.
         */
        var margin: Float = 0f
        var anchor: View? = null
        var text: CharSequence? = null
        var dismissOnTap: Boolean = true
        var arrowPosition: Int = Gravity.BOTTOM
        var hideActionText: Boolean = false
        var hideActionButton: Boolean = false
        var showShadow: Boolean = true
        var autoDismiss: Boolean = true
        var animated: Boolean = true
        var textColor: Int? = null
        /**
         * Milliseconds from an outside touch to the dismissal.
         */
        var autoDismissTimeout: Long = 0L
        var enterAnimation: EnterAnimation? = null
        var backgroundDrawable: Drawable? = null
        var customView: View? = null
        var messageResourceId: Int = View.NO_ID
        var showArrow: Boolean = true

        fun margin(margin: Float) = apply { this.margin = margin }
        fun anchor(anchor: View) = apply { this.anchor = anchor }
        fun text(text: CharSequence?) = apply { this.text = text }
        fun dismissOnTap(dismissOnTap: Boolean) = apply { this.dismissOnTap = dismissOnTap }
        fun arrowPosition(arrowPosition: Int) = apply { this.arrowPosition = arrowPosition }
        fun hideActionText(hide: Boolean) = apply { hideActionText = hide }
        fun hideActionButton(hide: Boolean) = apply { hideActionButton = hide }
        fun showShadow(showShadow: Boolean) = apply { this.showShadow = showShadow }
        fun autoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
        fun animated(animated: Boolean) = apply { this.animated = animated }
        fun textColor(textColor: Int) = apply { this.textColor = textColor }
        fun autoDismissTimeout(timeout: Long) = apply { autoDismissTimeout = timeout }
        fun enterAnimation(animation: EnterAnimation) = apply { enterAnimation = animation }
        fun backgroundDrawable(drawable: Drawable) = apply { backgroundDrawable = drawable }
        fun customView(view: View) = apply { customView = view }
        fun messageResourceId(id: Int) = apply { messageResourceId = id }
        fun showArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }
        fun build() = NitroTooltip(this)
    }

    private companion object {
        /**
         * The view id hidden by hideActionText or hideActionButton.
         */
        val ACTION_ID = com.application.zomato.district.R.id.action
    }
}
