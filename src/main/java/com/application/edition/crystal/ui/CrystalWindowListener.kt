/*
 * Serves two callbacks, picked by what host is: inset handling for a CrystalFragment, and the
 * a_2.b_2 callback for an x. The inset path spaces the content container by the system bar bottom
 * inset plus a fixed dimension. It then stores that inset on the fragment and returns the insets
 * unchanged.
 */
package com.application.edition.crystal.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.panoramagl.ios.a_2
import com.panoramagl.x
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver

internal class CrystalWindowListener(private val host: Any) : OnApplyWindowInsetsListener, a_2.b_2 {
    /**
     * Returns early unless t is set and q's d is set. When p is present, it calls into p unless Q
     * is set, then requests a render on e.
     */
    override fun a(args: Array<Any?>?) {
        val holder = host as x
        
        if (!holder.t) {
             return
        }
        if (!holder.q!!.d) {
             return
        }
        
        if (holder.p != null) {
             if (!holder.Q) {
                  holder.p!!.m().q(holder, holder.z, holder.H)
             }

             holder.e!!.requestRender()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
         val fragment = host as CrystalFragment
         val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
         
         fragment.headerBinding.headerLayout.applyWindowInsets(insets)
         val container = fragment.binding.contentContainer
         
         // Bottom spacing is the extra spacing dimension plus the bar inset. For example, a 48 px
         // bar with 24 px spacing gives 72 px.
         ActivityResolver.setViewSpacing(
            7,
            container,
            null,
            AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) + barInsets.bottom
         )
         
         fragment.systemBarsInset = barInsets.bottom
         // The insets are returned without being consumed.
         return insets
    }
}
