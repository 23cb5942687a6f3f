/*
 * Checks that RatingStarView.setRating fills its stars in proportion to the value and shows the
 * tag and subtitle. For 3.4, the third star is expected full, the fourth to hold the remaining 0.4
 * and the fifth to be empty. Because shouldUnderline is set, the separator is expected to be
 * visible.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingStarViewTest {
    @Test
    fun fillsTheStarsUpToTheValueAndShowsTheTagAndSubtitle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RatingStarView(activity)
        view.setRating(RatingData(value = 3.4, tagText = TextData("3.4"), subtitle = TextData("120 reviews"), shouldUnderline = true))

        fun fill(id: Int) = view.findViewById<RatingItemV2>(id)!!.fillFraction
        assertEquals(1.0, fill(R.id.three), 0.0)
        // Taking three whole stars from 3.4 leaves about 0.4 in floating point, hence the small
        // tolerance here. The full and empty stars are compared with zero tolerance.
        assertEquals(0.4, fill(R.id.four), 1e-9)
        assertEquals(0.0, fill(R.id.five), 0.0)
        assertEquals("3.4", view.findViewById<TextView>(R.id.ratingText)!!.text.toString())
        assertEquals("120 reviews", view.findViewById<TextView>(R.id.ratingSubtitle)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.separator)!!.visibility)
    }
}
