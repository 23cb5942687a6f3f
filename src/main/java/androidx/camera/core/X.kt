/*
 * Wraps one untyped object and serves three callback interfaces, each casting it to the type it
 * needs. These are a task continuation that ignores its input and yields the wrapped value, a
 * window-insets listener for a filter bottom sheet, and a click handler that invokes a wrapped
 * function.
 */
package androidx.camera.core

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.edition.commons.databinding.ToolbarWithSheetInternalBinding
import com.application.edition.commons.filters.ModalFilterBottomSheet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

/**
 * Adapts a single bound object to several callback interfaces.
 */
class X(o: Any?) : OnApplyWindowInsetsListener, SuccessContinuation<Any?, Any?>, ClickHandler {

    @JvmField
    val a: Any? = o

    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(a as ConfigFetchHandler.a_2)
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val sheet = a as ModalFilterBottomSheet
        // Only the bottom inset pads the container. The same insets object is returned unconsumed,
        // so other listeners still see it.
        val systemInsets: Insets = compat.getInsets(7)
        val binding: ToolbarWithSheetInternalBinding? = sheet.binding
        if (binding != null) {
            binding.container.setPadding(0, 0, 0, systemInsets.bottom)
        }
        return compat
    }

    override fun onClick(view: View) {
        (a as Function0<*>).invoke()
    }
}
