/*
 * The registrar method returns a ComponentRegistrar's own component list unchanged. The
 * companion's static helpers set a paint's typeface and style and return the text length, append a
 * long to a prefix, and format a string with the first count arguments.
 */
package androidx.camera.core

import android.graphics.Paint
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import org.robolectric.shadows.ShadowMediaCodec

class n0 : com.google.firebase.components.f_2, ShadowMediaCodec.a_2.a_3
{
    override fun a(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.getComponents()
    }

    companion object {
        @JvmStatic
        fun b(data: TextSizeData, fontType: Int, paint: Paint, style: Paint.Style, text: String): Int {
            // The paint is mutated in place, so the caller's paint keeps this typeface and style
            // afterwards.
            paint.typeface = ActivityResolver.getTypeface(data, fontType)
            paint.style = style
            return text.length
        }

        @JvmStatic
        fun c(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun d(args: Array<Any?>, count: Int, format: String, message: String): String {
            // Example: args [5, "x", 9], count 2 and "%d-%s" give "5-x"; a count larger than the
            // array pads with nulls, and a negative count throws.
            val formatted = String.format(format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(formatted, message)
            return formatted
        }
    }
}
