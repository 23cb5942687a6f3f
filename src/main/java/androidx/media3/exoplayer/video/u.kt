/*
 * Runs one of two actions picked by a. Case 0 passes the Exception in c to m0 on the b of a y.a_2.
 * Any other value sets the Aerobar's data, then fades its content container to full opacity over
 * 300 ms.
 */
package androidx.media3.exoplayer.video

import com.application.edition.commons.aerobar.Aerobar
import com.application.zomato.eduikit.aerobar.DTAerobarData

class u(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : java.lang.Runnable {
    override fun run() {
        when(a) {
            0 -> {
                val dispatcher = b as y.a_2
                val listener = dispatcher.b
                val exception = c as Exception
                listener.m0(exception)
            }
            else -> {
                val aerobar = b as Aerobar
                aerobar.setData(c as DTAerobarData)
                aerobar.binding.contentContainer.animate().alpha(1f).setDuration(300)
            }
        }
    }
}
