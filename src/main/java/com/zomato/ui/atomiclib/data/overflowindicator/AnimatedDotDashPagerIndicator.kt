/*
 * A plain View that only stores a bgColor; it adds no drawing of its own.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData

class AnimatedDotDashPagerIndicator(context: Context) : View(context) {
    var bgColor: ColorData? = null
}
