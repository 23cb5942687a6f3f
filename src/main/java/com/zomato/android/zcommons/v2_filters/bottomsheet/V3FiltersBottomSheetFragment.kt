/*
 * A bottom sheet whose view is a vertical list built in code. Once the view is created, the sheet
 * marks itself as updating and posts a task to the view's queue, so the task runs after the work
 * already queued. Tearing down the view clears the list reference and the attached flag, so the
 * next view starts fresh.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.crystal.ui.UiTaskRunnable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.v2_filters.viewmodel.V3FiltersBottomSheetViewModel
import com.zomato.commons.helpers.ActionHelper

/**
 * The filters sheet's list. Its scroll listener, which hides the keyboard on a drag, is attached
 * once the list has been laid out, and until then the list counts as updating.
 */
class V3FiltersBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so it outlives a recreated view but not the fragment.
     */
    val viewModel by viewModels<V3FiltersBottomSheetViewModel>()
    var recyclerView: RecyclerView? = null
    var isListenerAttached = false
    var isUpdating = false

    val recyclerViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a drag hides the keyboard; flings and settling do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) ActionHelper.hideKeyboard(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }.also { recyclerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isUpdating = true
        // Posted rather than run now, so it runs once the view is attached and any queued work
        // ahead of it has finished.
        view.post(UiTaskRunnable(this, 4))
    }

    override fun onDestroyView() {
        // Drops the reference to the old list once its view is gone, and resets the flag so the
        // next view starts with no listener counted as attached.
        recyclerView = null
        isListenerAttached = false
        super.onDestroyView()
    }
}
