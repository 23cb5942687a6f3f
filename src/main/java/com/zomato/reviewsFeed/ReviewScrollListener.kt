/*
 * Scroll listener with no overrides; the activity argument is not kept.
 */
package com.zomato.reviewsFeed

import androidx.recyclerview.widget.RecyclerView

class ReviewScrollListener(activity: ReviewActivity) : RecyclerView.OnScrollListener()
