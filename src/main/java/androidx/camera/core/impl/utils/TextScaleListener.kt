/*
 * Provides three string-building helpers and a player log callback that forwards each message to
 * the atomic host when one is set. It also provides an animation callback that copies the
 * animator's value into both scale axes of a view.
 */
package androidx.camera.core.impl.utils

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.internal.i_2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerHelper

/**
 * Scales a view with an animator's value and forwards player log messages to the atomic host.
 */
class TextScaleListener : i_2.a_2, ExoPlayerHelper.LogListener{

    companion object{
        @JvmStatic
        fun appendAndGet(thethis: StringBuilder, timeGain: Any?, regionGain: String?): String {
            // Example: a builder holding "a" with 5 and "b" returns "a5b", and the builder keeps
            // that text too.
            return (thethis.append(timeGain).append(regionGain)).toString()
        }
        @JvmStatic
        fun newStringBuilder(timeGain: Long, regionGain: String, regionCount: String?): StringBuilder {
            // Unlike appendAndGet, regionGain comes first, then timeGain, then regionCount; for
            // example (7, "x", "y") gives "x7y".
            return StringBuilder(regionGain).append(timeGain).append(regionCount)
        }
        @JvmStatic
        fun appendTextDataWithFlag(builder: StringBuilder, data: TextData?, separator: String?, flag: Boolean?, suffix: String?) {
            // StringBuilder appends null arguments as the text "null".
            builder.append(data)
            builder.append(separator)
            builder.append(flag)
            builder.append(suffix)
        }
    }

    override fun onLog(time: Long, subtitle: String?) {
        AtomicInitHolder.host?.log(subtitle!!)
        return
    }

    override fun c(animator: ValueAnimator, view: View) {
        // The animator must produce Float values, as from ValueAnimator.ofFloat, or the cast
        // fails.
        var animatedValue: Float = animator.animatedValue as Float
        view.scaleX = animatedValue;
        view.scaleY = animatedValue;
    }


}
