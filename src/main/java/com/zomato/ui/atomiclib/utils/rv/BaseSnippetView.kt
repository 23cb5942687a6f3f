/*
 * A vertical LinearLayout that inflates the subclass's layout into itself when constructed. It
 * passes the inflated root, which is this view, to bindViews, which by default calls initViews.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

abstract class BaseSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    abstract fun getLayoutId(): Int

    open fun initViews(view: View) {}

    open fun bindViews(view: View) = initViews(view)

    private var viewCallback: (() -> Unit)? = null

    fun setViewCallback(callback: () -> Unit) {
        viewCallback = callback
    }

    init {
        orientation = VERTICAL
        // Runs in the constructor, so subclass overrides run before the subclass's own property
        // initializers.
        bindViews(View.inflate(context, getLayoutId(), this))
    }
}
