/*
 * Binds TextData or ZTextData to TextViews. Plain TextData is first wrapped in ZTextData using the
 * view's textViewType, or 22 when the view is not a ZTextView.
 */
package com.application.zomato.eduikit.utils

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData as bindTextData

object EdViewUtils {

    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?) {
        view?.bindTextData(data)
    }

    @JvmStatic
    fun setTextData(view: TextView?, data: TextData?) {
        view ?: return
        // Null data is passed on as null ZTextData, so the binding still runs and can clear the
        // view.
        setTextData(view, data?.let { ZTextData.create((view as? ZTextView)?.textViewType ?: 22, it) })
    }

    @JvmStatic
    fun setTextData(view: TextView?, data: TextData?, goneIfEmpty: Boolean) {
        view ?: return
        // Passes View.GONE when goneIfEmpty is set and View.VISIBLE otherwise as the second
        // argument to bindTextData.
        view.bindTextData(data?.let { ZTextData.create((view as? ZTextView)?.textViewType ?: 22, it) }, if (goneIfEmpty) View.GONE else View.VISIBLE)
    }

    @JvmStatic
    fun setZData(view: TextView?, data: ZTextData?) = setTextData(view, data)
}

fun TextView.setData(data: ZTextData?, isPrimaryAlignment: Boolean = true) {
    bindTextData(data)
    // Runs after binding, so centering overrides the bound gravity, but only when data sets no
    // alignment.
    if (!isPrimaryAlignment && data?.alignment == null) gravity = android.view.Gravity.CENTER
}
