package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The pay-bill status page (called members only; nothing opens it yet): its list, overlay and
 * content view, and the view model its bottom button talks to.
 */
class ZPayDiningStatusFragment : Fragment() {

    interface ViewModel {
        fun onButtonClicked(buttonData: ButtonData?)
        fun handleClickAction(clickAction: ActionItemData?, source: Any?)
    }

    var viewModel: ViewModel? = null
    val adapter = UniversalAdapter(emptyList())
    var overlayBinding: BaseNitroOverlay<NitroOverlayData>? = null
    var binding: View? = null
}
