/*
 * A FrameLayout holding an optional ViewPager2 that stays null until it is set from outside.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class ZTicketSnippetType2(context: Context) : FrameLayout(context) {
    var viewPager: ViewPager2? = null
}
