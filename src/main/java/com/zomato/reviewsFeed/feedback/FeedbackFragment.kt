/*
 * A feedback screen's fragment that keeps its submit button, list, toolbar, loader and adapter as
 * late-set fields, and a view model that records a selection for a list position.
 */
package com.zomato.reviewsFeed.feedback

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class FeedbackFragment : Fragment() {

    interface FeedbackViewModel {
        fun updateSelection(position: Int, selection: Int)
    }

    lateinit var submitButton: View
    lateinit var recyclerView: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var loaderContainer: View
    lateinit var adapter: UniversalAdapter
    private var viewModel: FeedbackViewModel? = null

    /**
     * Throws a NullPointerException if the view model was never set.
     */
    fun getViewModel(): FeedbackViewModel = viewModel!!
}
