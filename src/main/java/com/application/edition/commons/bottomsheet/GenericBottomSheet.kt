/*
 * A bottom sheet whose content comes from the server. onViewCreated wires the list, two buttons
 * and three text views to LiveData on GenericBottomSheetVM, then asks it to fetch with the
 * init_model argument. Each text or button is shown only when it has content. Item and button
 * actions go through an ActivityReference on the host activity.
 */
package com.application.edition.commons.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.databinding.EdGenericBottomSheetBinding
import com.application.zomato.eduikit.utils.EdListFactory
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

open class GenericBottomSheet : Hilt_GenericBottomSheet() {

    lateinit var binding: EdGenericBottomSheetBinding

    private val sheetViewModel: GenericBottomSheetVM by viewModels()

    /**
     * Built on first use, which happens in onViewCreated through the adapter, so activity is
     * already set by then.
     */
    private val actionHandler by lazy { ActivityReference(WeakReference(activity)) }

    private val adapter by lazy { UniversalAdapter(EdListFactory.createItems(baseInteractionListener = actionHandler)) }

    fun getViewModel(): GenericBottomSheetVM = sheetViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EdGenericBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.button2.setOnClickListener(BottomSheetActionClickListener(this, 0))
        sheetViewModel.titleData.observe(viewLifecycleOwner) { bindText(binding.title, it) }
        sheetViewModel.subtitleData.observe(viewLifecycleOwner) { bindText(binding.subtitle, it) }
        sheetViewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
        sheetViewModel.buttonData.observe(viewLifecycleOwner) { bindButton(binding.button, it) }
        sheetViewModel.button2Data.observe(viewLifecycleOwner) { bindButton(binding.button2, it) }
        sheetViewModel.errorData.observe(viewLifecycleOwner) { bindText(binding.error, it) }
        // Without a GenericBottomSheetData under init_model, fetchData returns early and none of
        // the observers receive a value.
        sheetViewModel.fetchData(arguments?.getSerializable("init_model") as? GenericBottomSheetData)
    }

    private fun bindText(view: TextView, text: String?) {
        view.text = text
        // Null and empty text both hide the view.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindButton(button: ZButton, data: ButtonData?) {
        button.setButtonData(data)
        button.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    fun handleButtonClick(actionItemData: ActionItemData, button: View) {
        // Disabling the button first blocks a second tap before the dismissal completes.
        button.isEnabled = false
        actionHandler.handleAction(actionItemData)
        dismiss()
    }
}
