/*
 * The review search screen, an activity with no members beyond its base.
 */
package com.zomato.reviewsFeed.review.display.view

import com.zomato.android.zcommons.baseinterface.BaseActivity

class ReviewsSearchActivity : BaseActivity()
