package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

/** Fills the view with the colour, rounding only the corners that cornerRadiusData names. */
fun View.setBackgroundColorWithCorners(color: Int, cornerRadiusData: CornerRadiusData) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = cornerRadiusData.toRadii()
    }
}

/** Tracks a click on what trackingData returns, then runs onClick with the view. */
fun setClickListenerWithTracking(onClick: (View) -> Unit, view: View?, trackingData: () -> Any?) {
    view?.setOnClickListener {
        AtomicProviders.Tracking.trackClick(AtomicInitHolder.config, trackingData())
        onClick(it)
    }
}

fun View.setPaddingRes(start: Int, top: Int, end: Int, bottom: Int) = ActivityResolver.setPaddingRes(this, start, top, end, bottom)

/** Shows the separator in the data's colour and line type; no data hides it. */
fun ZSeparator.setSeparatorData(data: SnippetConfigSeparator?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    context.getColorFromData(data.colorData)?.let { setSeparatorColor(it) }
    zSeparatorType = if (data.snippetConfigSeparatorType?.type == "dashed") ZSeparator.TYPE_DASHED else ZSeparator.TYPE_LINE
}

/** This value is the corner radius in pixels. */
fun Int.setRoundedBackground(color: Int, view: View?) = view?.setRoundedBackground(color, toFloat())
