package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.commons.network.Resource

/** A screen that loads through an API call and draws each state of its resource. */
abstract class BaseApiFragment : Fragment() {
    abstract fun handleResource(resource: Resource<*>)

    var isRefreshing: Boolean = false

    abstract fun refreshData()
}
