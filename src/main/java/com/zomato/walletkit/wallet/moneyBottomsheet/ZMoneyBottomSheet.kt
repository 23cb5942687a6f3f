/*
 * Material bottom sheet dialog fragment with nullable slots for a list adapter, a content view and
 * a loader button, all null at start.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ZMoneyBottomSheet : BottomSheetDialogFragment() {

    var adapter: UniversalAdapter? = null
    var contentView: View? = null
    var loaderButton: ZButtonWithLoader? = null
}
