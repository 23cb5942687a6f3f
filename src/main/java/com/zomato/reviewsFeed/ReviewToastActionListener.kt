package com.zomato.reviewsFeed

import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.ToastCallbacks
import java.lang.ref.WeakReference

/**
 * A toast button's click action goes back to the page, while it is still there.
 */
class ReviewToastActionListener(activity: ReviewActivity) : ToastCallbacks.ToastListener {

    private val activityRef = WeakReference(activity)

    override fun onButtonClicked(toastData: ToastType2ActionData, buttonData: ButtonData?) {
        buttonData?.clickAction?.let { activityRef.get()?.onActionClicked(it) }
    }
}
