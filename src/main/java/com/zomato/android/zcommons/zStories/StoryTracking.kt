package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A type 4 story is tracked with its own data. */
val ZStoryFragmentType4.trackingData: BaseTrackingData?
    get() = storyData
