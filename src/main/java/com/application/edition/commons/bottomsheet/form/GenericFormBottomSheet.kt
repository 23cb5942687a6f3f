/*
 * Shows a form in a bottom sheet: a list of rows, a title, a subtitle and two loader buttons,
 * driven by two view models. The setup arrives as a GenericFormBottomSheetData in the "init_model"
 * argument. loadForm writes it into GenericFormBottomSheetVM's mutable flows and, when it carries
 * api data, asks GenericBottomSheetVM to fetch rows. That VM's LiveData results are copied back
 * into the same form flows, while the view collects the form VM's exposed flows. Checkbox taps
 * reach the form VM's selections through FormActionHandler, and handleAction either posts those
 * selections while the sheet stays open or attaches them to an action and dismisses.
 */
package com.application.edition.commons.bottomsheet.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.bottomsheet.GenericBottomSheetVM
import com.application.edition.commons.databinding.EdGenericFormBottomSheetBinding
import com.application.edition.commons.generic_form.addPayloadToAction
import com.application.zomato.eduikit.checkbox.helpers.CheckBoxHelperItem
import com.application.zomato.eduikit.checkbox.type2.CheckBoxDataType2
import com.application.zomato.eduikit.checkbox.type2.CheckBoxType2Payload
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.zomato.eduikit.utils.EduDataMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.quavaren.snippetregistrykt.protos.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/**
 * The Hilt_ base supplies the component context and the default view-model factory that the by
 * viewModels() delegates below go through.
 */
class GenericFormBottomSheet : Hilt_GenericFormBottomSheet() {

    /**
     * Holds the form state: the text and button flows, validity, formConfig, the required-item map
     * and the current selections.
     */
    val viewModel: GenericFormBottomSheetVM by viewModels()

    /**
     * Does the fetches; its LiveData results are copied into viewModel's flows in onViewCreated
     * rather than bound to views directly.
     */
    private val contentViewModel: GenericBottomSheetVM by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    var binding: EdGenericFormBottomSheetBinding? = null

    /**
     * One handler is shared by the adapter's rows and by handleAction for non-API actions.
     */
    private val actionHandler by lazy { FormActionHandler(this) }

    /**
     * Built on first use in onViewCreated; its rows report interactions, including checkbox taps,
     * to actionHandler.
     */
    private val adapter by lazy { UniversalAdapter(EdListFactory.createItems(baseInteractionListener = actionHandler)) }

    /**
     * Inflates without attaching, because the fragment adds the returned root itself, and keeps
     * the binding for later callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EdGenericFormBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter
            crossIcon.setOnClickListener(SnippetClickListener(this@GenericFormBottomSheet, 0))
            primaryButton.setOnClickListener(FormClickListener(this@GenericFormBottomSheet, 0))
            secondaryButton.setOnClickListener(FormSecondaryClickListener(this@GenericFormBottomSheet, 0))
        }
        EduDataMapper.collectWithLifecycle(viewModel.title, viewLifecycleOwner) { binding?.title?.text = it }
        EduDataMapper.collectWithLifecycle(viewModel.subtitle, viewLifecycleOwner) {
            binding?.subtitle?.text = it
            // Hidden when null or empty, so a missing subtitle leaves no blank line; fetch errors
            // are also shown here through subtitleFlow.
            binding?.subtitle?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // primaryButtonData and secondaryButtonData read the VM's button and footer flows; a null
        // value hides the button in bindButton.
        EduDataMapper.collectWithLifecycle(viewModel.primaryButtonData, viewLifecycleOwner) { bindButton(binding?.primaryButton, it) }
        EduDataMapper.collectWithLifecycle(viewModel.secondaryButtonData, viewLifecycleOwner) { bindButton(binding?.secondaryButton, it) }
        // Enabled only when areRequiredItemsSatisfied() is true and validity is not false, so a
        // null validity counts as valid: required met with validity null gives enabled, validity
        // false gives disabled.
        EduDataMapper.collectWithLifecycle(viewModel.validity, viewLifecycleOwner) {
            binding?.primaryButton?.setButtonEnabled(viewModel.areRequiredItemsSatisfied() && it != false)
        }
        // Fetched values overwrite the form's text and buttons, but nulls are skipped so values
        // set by loadForm stay; button2Data feeds the footer, which is shown as the secondary
        // button.
        contentViewModel.titleData.observe(viewLifecycleOwner) { if (it != null) viewModel.titleFlow.value = it }
        contentViewModel.subtitleData.observe(viewLifecycleOwner) { if (it != null) viewModel.subtitleFlow.value = it }
        contentViewModel.buttonData.observe(viewLifecycleOwner) { if (it != null) viewModel.buttonFlow.value = it }
        contentViewModel.button2Data.observe(viewLifecycleOwner) { if (it != null) viewModel.footerFlow.value = it }
        // A new item list ends any button loading started by handleAction and replaces the rows.
        contentViewModel.items.observe(viewLifecycleOwner) {
            stopLoading()
            adapter.setItems(it)
        }
        // A fetch error also stops loading; a null error leaves the subtitle unchanged.
        contentViewModel.errorData.observe(viewLifecycleOwner) {
            if (it != null) {
                stopLoading()
                viewModel.subtitleFlow.value = it
            }
        }
        // Reads arguments only on first creation, so a recreated view neither resets the form nor
        // starts another fetch.
        if (savedInstanceState == null) {
            (arguments?.getSerializable("init_model") as? GenericFormBottomSheetData)?.let { loadForm(it) }
        }
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view; later callbacks see null through their safe
        // calls.
        binding = null
        super.onDestroyView()
    }

    /**
     * formConfig and requiredByIdMap are filled before validityFlow is set, so the first validity
     * is evaluated against this form. Each required entry maps its id to min_count > 0, e.g. 2
     * gives true and 0 gives false; a repeated id keeps the last entry.
     */
    private fun loadForm(data: GenericFormBottomSheetData) {
        viewModel.formConfig = data.form_config
        data.form_config?.required_item_config?.forEach { viewModel.requiredByIdMap[it.id] = it.min_count > 0 }
        viewModel.titleFlow.value = data.title?.text
        viewModel.subtitleFlow.value = data.subtitle?.text
        // Proto buttons become ButtonData; a missing button or footer becomes null and is hidden.
        viewModel.buttonFlow.value = data.button?.let { EduDataMapper.toButtonData(it) }
        viewModel.footerFlow.value = data.footer_button?.let { EduDataMapper.toButtonData(it) }
        viewModel.validityFlow.value = viewModel.areRequiredItemsSatisfied()
        // Only a form with api_data starts a fetch here.
        data.api_data?.let { contentViewModel.fetchData(GenericBottomSheetData(api_data = it)) }
    }

    /**
     * Hands the data to the button even when null, then hides it for null and shows it otherwise.
     */
    private fun bindButton(button: ZButtonWithLoader?, data: ButtonData?) {
        button?.setLoaderButtonData(data)
        button?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /**
     * Resets only buttons that are loading, so one call after any result covers whichever button
     * started it.
     */
    private fun stopLoading() {
        binding?.primaryButton?.takeIf { it.isLoading }?.setLoading(false)
        binding?.secondaryButton?.takeIf { it.isLoading }?.setLoading(false)
    }

    fun handleAction(actionItemData: ActionItemData, buttonWithLoader: ZButtonWithLoader?) {
        // Read once and used by both paths below.
        val selections = viewModel.getFirstSelections()
        val apiData = actionItemData.actionData as? ApiCallActionData
        if (actionItemData.actionType == "api_call_on_tap" && apiData != null) {
            // The spinner stays until the items or errorData observer calls stopLoading.
            buttonWithLoader?.setLoading(true)
            // The action's post body is JSON text; the sheet's selections are added to it.
            val body = apiData.postBody?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }.orEmpty()
            // A null post body, or JSON that Gson reads as null, becomes an empty map. In body +
            // selections the selection wins on a shared key: {"a":"1"} plus {"a":"2","b":"3"}
            // gives {"a":"2","b":"3"}. A null url becomes an empty string.
            contentViewModel.fetchData(GenericBottomSheetData(api_data = ApiCallOnTapActionData(apiData.url.orEmpty(), body + selections)))
            return
        }
        // Selections are attached before dispatch, and the sheet closes only after the action is
        // handled.
        addPayloadToAction(actionItemData, selections)
        actionHandler.handleAction(actionItemData)
        dismiss()
    }

    /**
     * Listener for the sheet's rows; it holds the sheet as a field and also passes it weakly to
     * ActivityReference.
     */
    private class FormActionHandler(val sheet: GenericFormBottomSheet) : ActivityReference(WeakReference(sheet)) {

        override fun onCheckBoxSelected(item: CheckBoxDataType2?) {
            super.onCheckBoxSelected(item)
            // Rows without a formKey are ignored once the base handling has run.
            val key = item?.formKey ?: return
            // A checked box stores its formValue under the key; an unchecked one stores null.
            sheet.viewModel.updateSelection(key, item.formValue.takeIf { item.isSelected }, null)
            // indexOfFirst gives -1 when no CheckBoxHelperItem has this id, and the update is then
            // skipped; otherwise only that row is rebound with a CheckBoxSelectedEvent payload.
            val position = sheet.adapter.items.indexOfFirst { it is CheckBoxHelperItem && it.id == item.id }
            if (position > -1) sheet.adapter.updateItem(position, CheckBoxType2Payload.CheckBoxSelectedEvent(item))
        }
    }
}
