/*
 * apply serializes a Crashlytics report to UTF-8 JSON bytes. The companion holds small static
 * helpers that each compute one value: an int sum built on CodedOutputStream.x, a pixel offset
 * resolved through a view's context, a type's stack size plus an offset, and string concatenation
 * into a new or given builder.
 */
package androidx.camera.core

import android.content.Context
import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.ui.atomiclib.snippets.SoloStarRatingView
import com.zomato.ui.atomiclib.utils.ActivityResolver
import java.nio.charset.Charset
import kotlin.jvm.internal.Intrinsics
import net.bytebuddy.description.type.TypeDefinition

class f_2 : com.google.android.datatransport.d_2<CrashlyticsReport, ByteArray> {
    override fun apply(report: CrashlyticsReport): ByteArray {
        // The charset is looked up by name on each call.
        return CrashlyticsReportJsonTransform.a.a(report).toByteArray(Charset.forName("UTF-8"))
    }

    companion object {
        @JvmStatic
        fun a(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the three ints to whatever CodedOutputStream.x returns for value.
            return CodedOutputStream.x(value) + first + second + third
        }

        @JvmStatic
        fun b(view: SoloStarRatingView, message: String, dimen: Int): Int {
            val context: Context? = view.context
            // A null context throws NullPointerException carrying message as its text.
            Intrinsics.checkNotNullExpressionValue(context, message)
            return ActivityResolver.getDimensionPixelOffset(dimen, context)
        }

        @JvmStatic
        fun c(definition: TypeDefinition, offset: Int): Int {
            return definition.stackSize.size + offset
        }

        @JvmStatic
        fun d(capacity: Int, first: String?, second: String?, third: String?): String {
            // capacity only presizes the builder; null parts append as "null", so "a", null, "b"
            // gives "anullb".
            return StringBuilder(capacity).append(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun e(value: Int, suffix: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
