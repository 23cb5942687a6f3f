/*
 * Checks that ReviewDisplayFragment's empty state falls back to its own title and button text when
 * the view model's error state gives only a subtitle. The fragment's views and view model are
 * assigned by hand before the fragment is added. A MultiTypeObserver then delivers the state
 * change to it.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.activities.MultiTypeObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewEmptyStateTest {

    @Test
    fun theEmptyStateFallsBackToItsOwnTextsWhereTheServerGivesNone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Plain widgets are assigned before commitNow, so the assertions read these exact objects.
        val fragment = ReviewDisplayFragment().apply {
            contentView = View(activity)
            emptyStateView = View(activity)
            imageView = ImageView(activity)
            titleView = TextView(activity)
            subtitleView = TextView(activity)
            actionButton = ZButton(activity)
            // This view model does nothing on fetchReviews and has no searchable tags. Its
            // errorState carries only a subtitle, so the title and the button text have to come
            // from the fragment itself.
            viewModel = object : ReviewDisplayFragment.ViewModel {
                override fun fetchReviews(loadMore: Boolean) = Unit
                override val searchableTags: List<String>? = null
                override val errorState = ReviewDisplayFragment.ErrorState(subtitle = TextData("Nothing for these tags"))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "reviews").commitNow()

        // The observer is built with the fragment and 4, then handed Pair(false, true); the test
        // expects this to make the empty state visible.
        MultiTypeObserver(fragment, 4).onChanged(Pair(false, true))
        assertEquals(View.VISIBLE, fragment.emptyStateView?.visibility)
        assertEquals("No reviews found", fragment.titleView?.text.toString())
        assertEquals("Nothing for these tags", fragment.subtitleView?.text.toString())
        assertEquals("Remove all", fragment.actionButton?.text.toString())
    }
}
