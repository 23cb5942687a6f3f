package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The commons kit's list animation controller. It runs no animation of its own: animateViews
 * completes at once, and a child's animation value is 0.
 */
class CommonsBaseAnimControllerImpl {

    var lifecycleState: Lifecycle.State? = null
        private set

    suspend fun animateViews(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        onScrollListener: View?,
        onSuccess: Function1<*, *>,
        onFailure: Function1<*, *>,
        onCancel: Function1<*, *>,
        onComplete: Function1<*, *>?
    ) = Unit

    fun getAnimationValue(child: View): Float = 0f

    fun onLifecycleStateChanged(adapter: UniversalAdapter?, state: Lifecycle.State) {
        lifecycleState = state
    }
}
