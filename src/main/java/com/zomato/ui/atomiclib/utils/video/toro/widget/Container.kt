package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    final override fun onChildAttachedToWindow(child: View) = k0(child)

    final override fun onChildDetachedFromWindow(child: View) = l0(child)

    final override fun onScrollStateChanged(state: Int) = q0(state)

    open fun k0(child: View) = super.onChildAttachedToWindow(child)

    open fun l0(child: View) = super.onChildDetachedFromWindow(child)

    open fun q0(state: Int) = super.onScrollStateChanged(state)
}
