package com.zomato.android.zcommons.anim

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference

/**
 * Shows a dining action in progress: the progress container with its spinner takes the place of
 * the page's bottom container and its button. The views are held weakly.
 */
class ProgressStateHolder(
    private val textView: WeakReference<ZTextView>,
    private val progressBar: WeakReference<ProgressBar>,
    private val button: WeakReference<ZButton>,
    private val bottomContainer: WeakReference<out View>,
    private val container: WeakReference<LinearLayout>
) : DineActionProgressHolder {

    fun updateProgress(data: DineActionProgressData) {
        bottomContainer.get()?.visibility = View.GONE
        button.get()?.visibility = View.GONE
        textView.get()?.visibility = View.VISIBLE
        progressBar.get()?.visibility = View.VISIBLE
        container.get()?.visibility = View.VISIBLE
    }

    fun showProgress(data: DineActionProgressData) = updateProgress(data)

    override fun update(data: DineActionProgressData) = updateProgress(data)
}
