/*
 * Shows a server-built list with one optional button in a bottom sheet, and reports the button's
 * action when the sheet closes. On view creation it reads an OpenRemindMeBottomSheetActionData
 * from the "init_model" argument into RemindMeBottomSheetVM and starts a fetch. The VM's items,
 * button and error LiveData drive the views. Refresh events from the EventBus refetch with extra
 * post-body values while the view exists. A button tap records its click action, dispatches it and
 * dismisses; onDismiss passes the recorded action, or null, to the completion listener.
 */
package com.application.edition.commons.bottomsheet.remindme

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.databinding.EdGenericBottomSheetBinding
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.zomato.eduikit.utils.RemindMeBottomSheetRefreshEvent
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.quavaren.snippetregistrykt.protos.RemindMeBottomSheetRefreshData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class RemindMeBottomSheet : Hilt_RemindMeBottomSheet() {

    private val viewModel: RemindMeBottomSheetVM by viewModels()

    private var binding: EdGenericBottomSheetBinding? = null

    /**
     * A later setActionCompletionListener call replaces the earlier listener.
     */
    private var actionCompletionListener: ((Any?) -> Unit)? = null

    /**
     * Stays null unless the button was tapped.
     */
    private var result: Any? = null

    /**
     * Built on first access through the adapter in onViewCreated, so it weakly holds the activity
     * the fragment had at that time.
     */
    private val actionHandler by lazy { ActivityReference(WeakReference(activity)) }

    private val adapter by lazy { UniversalAdapter(EdListFactory.createItems(baseInteractionListener = actionHandler)) }

    /**
     * One instance, so the same observer is registered and unregistered; a payload that is not
     * RemindMeBottomSheetRefreshData refetches with no extra body.
     */
    private val refreshObserver = Observer<BusEvent> { event ->
        viewModel.fetchData((event.payload as? RemindMeBottomSheetRefreshData)?.post_body)
    }

    fun setActionCompletionListener(listener: (Any?) -> Unit) {
        actionCompletionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EdGenericBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before fetchData below, which does nothing while initModel is null.
        viewModel.initModel = arguments?.getSerializable("init_model") as? OpenRemindMeBottomSheetActionData
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter
            // result is stored before dismiss so onDismiss can report it; a null click action is
            // stored as null and still passed to handleAction.
            button.setOnClickListener {
                val action = viewModel.buttonData.value?.clickAction
                result = action
                actionHandler.handleAction(action)
                dismiss()
            }
        }
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.buttonData.observe(viewLifecycleOwner) {
            binding?.button?.setButtonData(it)
            binding?.button?.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.errorData.observe(viewLifecycleOwner) {
            binding?.error?.text = it
            binding?.error?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Registered per view and unregistered in onDestroyView, so refreshes run only while the
        // view exists.
        EventBus.register(RemindMeBottomSheetRefreshEvent, refreshObserver)
        // Runs on every view creation, restored or not.
        viewModel.fetchData()
    }

    override fun onDestroyView() {
        EventBus.unregister(RemindMeBottomSheetRefreshEvent, refreshObserver)
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Called before super; if the button was never tapped the listener receives null.
        actionCompletionListener?.invoke(result)
        super.onDismiss(dialog)
    }
}
