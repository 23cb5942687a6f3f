/*
 * Binds button data onto view groups, scrolls lists to a position and snapshots a view as an
 * image. bindButton takes one of three paths. A loader button gets the data whole. Otherwise the
 * first button found by a depth-first search gets it, and if there is none, the first text view
 * found gets only the text. applyButtonData puts a hide for null data in front of bindButton.
 */
package com.zomato.android.zcommons.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData

object ButtonBinder {

    @JvmStatic
    fun scrollToPosition(recyclerView: RecyclerView?, position: Int, offset: Int?, bottomPadding: Int) {
        // A null list or a negative position does nothing.
        recyclerView ?: return
        if (position < 0) return
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // With a linear layout manager the item lands offset pixels from the top, and a null
            // offset falls back to bottomPadding: offset null with bottomPadding 24 puts it 24 px
            // down. Other layout managers ignore both values.
            layoutManager.scrollToPositionWithOffset(position, offset ?: bottomPadding)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }

    @JvmStatic
    fun bindButton(view: ViewGroup?, data: ButtonData?) {
        view ?: return
        data ?: return
        when (view) {
            is ZButtonWithLoader -> view.setLoaderButtonData(data)
            else -> {
                val button = findButton(view)
                if (button != null) {
                    button.setButtonData(data)
                } else {
                    findText(view)?.text = data.text
                }
                // The enabled state is set only on this path, and only when the data carries one;
                // null leaves the view as it is.
                data.isEnabled?.let { view.isEnabled = it }
            }
        }
        // Visibility follows the text alone, on every path: null or empty text hides the group
        // even when a button was bound.
        view.visibility = if (data.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun applyButtonData(view: ViewGroup?, data: ButtonData?) {
        if (data == null) {
            view?.visibility = View.GONE
            return
        }
        bindButton(view, data)
    }

    @JvmStatic
    fun cloneView(view: View): View {
        // A view not yet laid out has zero size, so it is drawn onto a 1x1 bitmap, because
        // createBitmap rejects zero dimensions.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ImageView(view.context).apply {
            setImageBitmap(bitmap)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Searches depth-first in child order, so a nested group is searched fully before its later
     * siblings and the first match in that order wins; returns null when nothing matches.
     */
    private fun findButton(group: ViewGroup): ZButton? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ZButton -> return child
                is ViewGroup -> findButton(child)?.let { return it }
            }
        }
        return null
    }

    /**
     * Uses the same depth-first order to find the first text view, or returns null.
     */
    private fun findText(group: ViewGroup): TextView? {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is TextView -> return child
                is ViewGroup -> findText(child)?.let { return it }
            }
        }
        return null
    }
}
