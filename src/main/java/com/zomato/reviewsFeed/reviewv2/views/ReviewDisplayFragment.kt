/*
 * A review page fragment that holds its status, pill, content and empty-state views as nullable
 * fields, with a view model to fetch reviews through; an error state bundles an image, title,
 * subtitle and button, each optional and serializable.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ReviewDisplayFragment : Fragment() {

    /** What the page shows when no review matches: each part may be missing. */
    class ErrorState(
        val imageData: ImageData? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val buttonData: ButtonData? = null
    ) : Serializable

    /**
     * The page's data source: a review fetch flagged for load-more, and the searchable tags and
     * error state, either of which may be null.
     */
    interface ViewModel {
        fun fetchReviews(loadMore: Boolean)
        val searchableTags: List<String>?
        val errorState: ErrorState?
    }

    /**
     * Null until assigned, like every view field below, so each read must check for null.
     */
    var viewModel: ViewModel? = null
    var statusView: View? = null
    var pillView: HorizontalPillView? = null
    var pillContainer: View? = null
    var contentView: View? = null
    var emptyStateView: View? = null
    var imageView: ImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var actionButton: ZButton? = null
}
