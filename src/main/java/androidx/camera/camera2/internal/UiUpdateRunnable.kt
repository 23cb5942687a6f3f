/*
 * Runs one of five posted UI and callback tasks by kind, casting the target and argument to the
 * types that branch expects. Kinds 0 and 1 forward straight to another call, and kind 2 routes a
 * thrown exception to a second call on a TaskCompletionSource. Kind 3 copies a view's height to a
 * bottom sheet behavior, and the last kind underlines a button's text line by line.
 */
package androidx.camera.camera2.internal

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import com.application.zomato.district.R
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFf1pSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.UnderlineSpan
import com.zomato.ui.atomiclib.utils.UnderlineSpanStyle
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15

/** Runs one of several posted UI updates, selected by [kind]. */
public class UiUpdateRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as CameraCaptureCallback).c(argument as CameraCaptureFailure)
            1 -> AFa1dSDK.e(target as AFa1dSDK, argument as AFf1pSDK)
            2 -> {
                val source = argument as TaskCompletionSource<Any?>
                val task = target as com.google.firebase.messaging.s
                // Any Exception thrown by task.a() goes to source.a instead of source.b. An Error
                // propagates without either call.
                try {
                    source.b(task.a())
                } catch (e: Exception) {
                    source.a(e)
                }
            }
            3 -> {
                val fragment = target as FiltersBottomSheet
                val bottomSheetView = argument as FrameLayout
                // The height is read when this task runs, so a view that has not been laid out yet
                // passes 0.
                val height = bottomSheetView.height
                val dialog: Dialog? = fragment.n_2
                val layout: FrameLayout? = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Nothing happens if the fragment has no dialog or the dialog has no
                // design_bottom_sheet view.
                if (layout != null) {
                    val behavior = BottomSheetBehavior.from(layout)
                    behavior.S(height)
                }
            }
            else -> {
                val snippet = target as ZTextSnippetType15
                val data = argument as ButtonData
                val text = snippet.button.text
                val builder = SpannableStringBuilder(text)
                val button: ZButton = snippet.button
                val lineCount = button.lineCount
                // Underline every laid-out line of the button text separately.
                for (line in 0 until lineCount) {
                    val lineStart = button.layout.getLineStart(line)
                    val lineEnd = button.layout.getLineEnd(line)
                    val context = snippet.context
                    val underlineData = data.underlineData
                    val color = ActivityResolver.getColorFromData(context, underlineData?.color)
                    val underlineColor = color ?: ActivityResolver.getDefaultColor(snippet.context)
                    // Each dimension falls back to 0f when resources are null. yOffset and
                    // strokeWidth use a resource id from underlineData when it is present, and a
                    // default dimension otherwise.
                    val spacing = snippet.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0.0f
                    val yOffset = snippet.resources?.getDimension(
                        data.underlineData?.yOffset ?: R.dimen.sushi_spacing_between
                    ) ?: 0.0f
                    val strokeWidth = snippet.resources?.getDimension(
                        data.underlineData?.strokeSize ?: R.dimen.border_stroke_width
                    ) ?: 0.0f
                    val underlineDimension = ActivityResolver.getUnderlineDimension(snippet.context, data.underlineData)
                    val style = UnderlineSpanStyle(underlineColor, spacing, yOffset, strokeWidth, underlineDimension)
                    builder.setSpan(UnderlineSpan("", style), lineStart, lineEnd, 33)
                }
                button.setText(builder, TextView.BufferType.SPANNABLE)
                // Only the bottom padding changes, and the start, top and end padding keep their
                // current values.
                button.setPaddingRelative(
                    button.paddingStart,
                    button.paddingTop,
                    button.paddingEnd,
                    snippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
        }
    }
}
