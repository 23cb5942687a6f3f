/*
 * Shows a toast either through ToastViewFactory or, for a non-zero context field, by sliding a
 * factory-built view into the anchor ViewGroup and removing it after a delay.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.ToastType2ActionData

object ToastHelper {
    @JvmStatic
    fun showToast(anchorView: View, toastType: ToastType2ActionData, listener: ToastCallbacks.ToastListener?) {
        if (toastType.context == 0) {
            val activity = anchorView.context
            ToastViewFactory.show(activity, toastType, listener)
        } else {
            // The anchor itself must be a ViewGroup; otherwise the call does nothing.
            val rootView = anchorView as? ViewGroup ?: return
            val context = anchorView.context
            val toastView = ToastViewFactory.createView(context, toastType, listener)

            // Existing active toast anchor removal handling
            val lastChild: View? = rootView.getChildAt(rootView.childCount - 1)
            // Only the last child is checked, and findViewById also matches that child itself, so
            // an earlier toast on top is replaced rather than stacked; an empty root yields null
            // here.
            val toastRoot = lastChild?.findViewById<View>(R.id.toast_root)
            if (toastRoot != null) {
                rootView.removeViewAt(rootView.childCount - 1)
            }

            val slide = Slide(Gravity.TOP)
            TransitionManager.beginDelayedTransition(rootView, slide)
            rootView.addView(toastView)

            // The literal "indefinite" keeps the toast until something else removes it; any other
            // value goes to getDuration for the delay.
            if (toastType.ttl != "indefinite") {
                rootView.postDelayed({
                    TransitionManager.beginDelayedTransition(rootView, Slide(Gravity.TOP))
                    rootView.removeView(toastView)
                }, getDuration(toastType.ttl))
            }
        }
    }
}
