package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.text.y
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

class GenericSnippetDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun create(data: GenericDialogData, serviceType: String?): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("init_model", data)
                    CommonsKitBottomSheetProviderFragment.putCommonsKitTag(it, serviceType)
                }
            }

        @JvmStatic
        fun newInstance(data: GenericDialogData, serviceType: String?) = create(data, serviceType)
    }

    private fun onButtonClicked(action: ActionItemData?) {
        val listener = parentFragment as? SnippetDialogActionListener
        val context = activity
        dismiss()
        if (listener != null) listener.onDialogActionClick(action)
        else if (action != null && context != null) y.a?.handleClickAction(context, action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = arguments?.getSerializable("init_model") as? GenericDialogData
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data?.title?.text })
            addView(TextView(context).apply { text = data?.subtitle?.text })
            data?.button?.let { buttonData ->
                addView(ZButton(context).apply {
                    setButtonData(buttonData)
                    setOnClickListener { onButtonClicked(buttonData.clickAction) }
                })
            }
        }
    }
}
