package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseApiViewModel

/** The review list that ReviewDisplayFragment holds under the tag "ReviewListFragment". */
class ReviewListFragment : Fragment() {
    val viewModel by viewModels<BaseApiViewModel>()
}
