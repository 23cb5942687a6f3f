/*
 * Shows a bottom sheet with a title and one tappable text row per item, built in code from the
 * init model in its arguments. A row tap reports the item to interaction and then dismisses the
 * sheet; cancelling the sheet reports onCancel instead.
 */
package com.application.zomato.eduikit.textfieldsnippet.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setTextData

interface DTSelectorBottomSheetInteraction {
    fun onItemSelected(model: EdListItem2Data?)

    fun onCancel()
}

class DTSelectorBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held only in memory, so a re-created sheet reports nothing until it is set again.
     */
    var interaction: DTSelectorBottomSheetInteraction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments or a model of another type give null data: a title view with no rows.
        val data = arguments?.let { TextFieldBundleUtils.getInitModel(it) } as? DTSelectorBottomSheetData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
            addView(ZTextView(context, textViewType = 45).apply { setTextData(data?.title) })
            data?.items?.forEach { item ->
                addView(ZTextView(context, textViewType = 24).apply {
                    text = item.leftText
                    setPadding(0, dpToPx(12), 0, dpToPx(12))
                    setOnClickListener {
                        interaction?.onItemSelected(item)
                        // dismiss() does not trigger onCancel, so a tap sends only onItemSelected.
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
