package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

class ReviewDisplayFragment : Fragment() {

    interface ViewModel {
        fun fetchReviews(loadMore: Boolean)
        val searchableTags: List<String>?
    }

    var viewModel: ViewModel? = null
    var statusView: View? = null
    var pillView: HorizontalPillView? = null
    var pillContainer: View? = null
}
