/*
 * Runs a deferred action on one untyped target chosen by an integer. The actions include
 * cancelling a future, signalling media stop, hiding the keyboard for a review screen, notifying
 * page callbacks, applying a snippet's pending update, or rebinding a rating snippet's title. The
 * second constructor takes the selector directly, while the first always uses selector 2 and keeps
 * only its target.
 */
package androidx.camera.core

import androidx.fragment.app.Fragment
import com.application.zomato.eduikit.base.MediaListener
import com.application.zomato.eduikit.spotlightsnippet.type5.MediaStubView
import com.zomato.commons.helpers.ActionHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.ZRatingSnippetType1Data

/**
 * Runs one of several deferred actions, selected by [a].
 */
class N : Runnable {
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(target: com.google.firebase.firestore.core.e_2, listener: com.google.firebase.firestore.core.g_2) {
        a = 2
        b = target
    }

    constructor(o: Any?, i: Int) {
        // Any selector outside 0 to 5 runs the rating-title branch.
        a = i
        b = o
    }

    override fun run() {
        val b1 = b
        when (a) {
            0 -> {
                (b1 as androidx.camera.core.impl.utils.futures.d_2).cancel(true)
                return
            }
            1 -> {
                val view = b1 as MediaStubView
                val listener: MediaListener? = view.mediaListener
                if (listener != null) {
                    listener.onMediaStop()
                }
                return
            }
            2 -> {
                b1 as com.google.firebase.firestore.core.e_2
                throw NullPointerException()
            }
            3 -> {
                val fragment: Fragment = b1 as WriteReviewFragment
                // The keyboard is hidden through the fragment's activity, which is null once the
                // fragment is detached.
                ActionHelper.hideKeyboard(fragment.activity)
                return
            }
            4 -> {
                val layout = b1 as ExpandablePageLayout
                layout.pageCallbacks.onPageStateChanged()
                return
            }
            5 -> {
                ImageTextType35Snippet.runPendingUpdate(b1 as ImageTextType35Snippet)
                return
            }
            else -> {
                val snippet = b1 as RatingSnippetType1
                // The title is rebound only when the title view exists. With no current data, a
                // null title is passed to setTextData.
                val titleView: StaticTextView? = snippet.titleView
                if (titleView != null) {
                    val data: ZRatingSnippetType1Data? = snippet.currentData
                    val title: ZTextData? = data?.zTitle1Data
                    titleView.setTextData(title)
                }
                return
            }
        }
    }
}
