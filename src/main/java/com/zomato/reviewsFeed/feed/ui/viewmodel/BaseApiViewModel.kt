package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType

/** The state of a screen that loads through an API call: how its next request is made. */
open class BaseApiViewModel : ViewModel() {
    var requestType: RequestType = RequestType.NORMAL
}
