package com.application.zomato.eduikit.textfieldsnippet.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface DTSelectorBottomSheetInteraction {
    fun onItemSelected(model: EdListItem2Data?)

    fun onCancel()
}

/**
 * Lists the choices of the "init_model" argument; a tap hands the choice to [interaction] and closes the sheet.
 */
class DTSelectorBottomSheet : BottomSheetDialogFragment() {

    var interaction: DTSelectorBottomSheetInteraction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable("init_model") as? DTSelectorBottomSheetData
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = data?.title?.text })
            data?.items.orEmpty().forEach { item ->
                addView(TextView(context).apply {
                    text = item.leftText
                    setPadding(0, padding, 0, padding)
                    setOnClickListener {
                        interaction?.onItemSelected(item)
                        dismiss()
                    }
                })
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        interaction?.onCancel()
    }
}
