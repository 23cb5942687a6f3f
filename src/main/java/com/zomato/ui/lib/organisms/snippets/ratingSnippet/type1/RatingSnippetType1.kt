/*
 * A FrameLayout holding an optional StaticTextView title and the rating snippet data last stored
 * in it. Both start as null.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

class RatingSnippetType1(context: Context) : FrameLayout(context) {

    var titleView: StaticTextView? = null

    var currentData: ZRatingSnippetType1Data? = null
}
