/*
 * Checks that calling setRating twice on a SoloStarRatingView leaves a single set of children
 * instead of adding more. After two ratings, the view is expected to hold three children, with the
 * rating info and count views present. A star is expected at child 0, with its text size matching
 * size_20, the dimension chosen in the constructor.
 */
package com.zomato.ui.atomiclib.snippets

import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SoloStarRatingViewTest {

    @Test
    fun eachRatingKeepsTheTextsAndOneStarInTheSizeTheViewWasBuiltWith() {
        val context = RuntimeEnvironment.getApplication()
        val view = SoloStarRatingView(context, dimenConfig = RATING_DIMEN_TYPES.SIZE_20)
        view.setRating(ZStarRatingData(value = 4f))
        // The second rating checks that a rebind neither adds a second star nor loses the size
        // taken from dimenConfig.
        view.setRating(ZStarRatingData(value = 3f))

        assertEquals(3, view.childCount)
        assertNotNull(view.findViewById(R.id.rating_info))
        assertNotNull(view.findViewById(R.id.rating_count))
        val star = view.getChildAt(0) as ZIconFontTextView
        assertEquals(getDimenPixels(R.dimen.size_20, context).toFloat(), star.textSize)
    }
}
