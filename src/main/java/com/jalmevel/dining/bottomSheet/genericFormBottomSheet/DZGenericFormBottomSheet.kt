package com.jalmevel.dining.bottomSheet.genericFormBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.text.y
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton

open class DZGenericFormBottomSheet : CommonsKitBottomSheetProviderFragment() {

    var sheetData: GenericFormBottomSheetData? = null
    lateinit var titleView: TextView
    lateinit var bottomButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleView = TextView(requireContext())
        bottomButton = ZButton(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(bottomButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        sheetData = data
        titleView.text = data?.header?.title?.text
        bottomButton.setButtonData(data?.bottomButton)
        bottomButton.visibility = if (data?.bottomButton == null) View.GONE else View.VISIBLE
        bottomButton.setOnClickListener {
            val action = data?.bottomButton?.clickAction
            val context = activity
            dismissAllowingStateLoss()
            if (action != null && context != null) y.a?.handleClickAction(context, action)
        }
    }
}
