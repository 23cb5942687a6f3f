/*
 * Holds an integer selector and two untyped arguments, and on run() casts them for the chosen
 * branch. Selector 0 passes an image reader object to an image-available listener, and any other
 * value re-binds one row of a form bottom sheet's list. The casts are unchecked, so a selector
 * paired with arguments of the wrong types throws ClassCastException.
 */
package androidx.camera.core

import androidx.camera.core.impl.ImageReaderProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, selected by [a].
 */
class A0(i: Int, o: Any?, o1: Any?) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    @JvmField
    val c: Any? = o1

    override fun run() {
        val c = this.c
        val b = this.b
        when (a) {
            0 -> {
                val b1 = b as B0
                (c as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(b1)
                return
            }
            else -> {
                val sheet = b as GenericFormBottomSheet
                val ref = c as Ref.IntRef
                // When the sheet is not attached the branch does nothing, so a run posted after
                // dismissal has no effect.
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    // Only refresh the selected item while the host activity is alive and the list is idle.
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null &&
                        !sheet.getListHelper().isUpdating()
                    ) {
                        val adapter: RecyclerView.Adapter<*>? = sheet.adapter
                        if (adapter != null) {
                            // ref.element is the adapter position to refresh, and the payload asks
                            // the adapter for a partial rebind of that one row.
                            adapter.notifyItemChanged(ref.element, SelectSnippetPayload(true))
                        }
                    }
                }
                return
            }
        }
    }
}
