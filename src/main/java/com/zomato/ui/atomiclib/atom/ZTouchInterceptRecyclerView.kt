/*
 * A RecyclerView whose touch interception can be switched off. With interceptTouch false it never
 * intercepts, so child views receive the whole gesture.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var interceptTouch: Boolean = true

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = interceptTouch && super.onInterceptTouchEvent(e)
}
