/*
 * Runnable that takes target, argument and extra and chooses an action by kind. It either
 * registers a capture callback with its executor, updates the selection in a form sheet's
 * horizontal list, or passes a scratch card's lock click on.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.camera.core.impl.CameraCaptureCallback
import com.application.zomato.district.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class f_2(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
    val extra: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraCallbacks = (target as t).s
                // The callback goes into both the list a and the executor map b; kind 0 of i_2
                // removes it from both.
                cameraCallbacks.a.add(extra as CameraCaptureCallback)
                cameraCallbacks.b[extra as CameraCaptureCallback] = argument as Executor
            }
            1 -> {
                val sheet = target as GenericFormBottomSheet
                val selectedPosition = argument as Ref.IntRef
                val deSelectedPosition = extra as Ref.IntRef
                // RecyclerView throws IllegalStateException if an adapter change is posted while
                // it computes layout, so this run does nothing at that time.
                if (sheet.recyclerView.isComputingLayout) return
                val items = sheet.adapter?.items ?: return
                val index = items.indexOfFirst { it is HorizontalRvData }
                // Sends three payloads to the same row in order: scroll to the selected child,
                // select it, then clear the old one; e.g. moving from 2 to 5 scrolls to 5, selects
                // 5 and deselects 2.
                sheet.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedPosition.element, true))
                sheet.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ChildPayload(selectedPosition.element, SelectSnippetPayload(true)))
                sheet.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.ChildPayload(deSelectedPosition.element, SelectSnippetPayload(false)))
            }
            else -> {
                val snippet = target as ScratchCardGameSnippet
                val asset = argument as AssetPosition
                val viewNormalLock = extra as Ref.ObjectRef<View>
                // Passes the asset's click action and the lock image found inside the referenced
                // lock view.
                snippet.interaction?.onLockClicked(asset.clickAction, viewNormalLock.element.findViewById<View>(R.id.normalLockImage))
                // Removing the touch listener stops the view from handling further touches after
                // the lock click.
                snippet.touchView?.setOnTouchListener(null)
            }
        }
    }
}
