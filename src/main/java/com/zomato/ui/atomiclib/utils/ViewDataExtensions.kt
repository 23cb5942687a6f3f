/*
 * View binding helpers: image and text data go to ActivityResolver, padding and margins come from
 * dimension resources, and activity lookup and finishing go to their own helpers.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.ContextActivityFinder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun ImageView.setImageFromData(data: ImageData?, fallback: ImageData?) = ActivityResolver.setImageData(this, data, fallback)

fun TextView.bindZTextData(data: ZTextData?) = ActivityResolver.setTextData(this, data)

fun findActivity(context: Context?): Activity? = ContextActivityFinder.findActivity(context)

/**
 * The dialog goes to the child fragment manager, tagged with its simple class name.
 */
fun Fragment.showDialogFragment(dialog: DialogFragment) = dialog.show(childFragmentManager, dialog.javaClass.simpleName)

/** Pads a list drawn as sections: the same dimens on its start, end and bottom. */
fun setSectionPadding(view: View, startRes: Int, endRes: Int, bottomRes: Int) {
    // Top padding is kept; offsets are truncated to whole pixels.
    val resources = view.resources
    view.setPaddingRelative(
        resources.getDimensionPixelOffset(startRes),
        view.paddingTop,
        resources.getDimensionPixelOffset(endRes),
        resources.getDimensionPixelOffset(bottomRes)
    )
}

/**
 * A border is drawn only when borderWidth is above zero.
 */
fun View.setBackgroundWithBorder(bgColor: Int, cornerRadius: Int, borderWidth: Int, borderColor: Int) =
    setRoundedBackground(bgColor, cornerRadius.toFloat(), borderColor, borderWidth)

fun View.setPaddingDimens(startDimen: Int, topDimen: Int, endDimen: Int, bottomDimen: Int) {
    val res = resources
    // Pixel sizes round, and a non-zero dimension never becomes 0.
    setPaddingRelative(
        res.getDimensionPixelSize(startDimen),
        res.getDimensionPixelSize(topDimen),
        res.getDimensionPixelSize(endDimen),
        res.getDimensionPixelSize(bottomDimen)
    )
}

/**
 * Finishes only an activity that is not already finishing or destroyed.
 */
fun finishActivity(activity: Activity?) = ActivityStateChecker.finishActivity(activity)
