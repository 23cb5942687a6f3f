/*
 * Click handler that passes the review of the ReviewSnippetVM held in extra to its listener, but
 * only when the review data and its review are both present.
 */
package androidx.media3.exoplayer

import android.view.View
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ReviewSnippetVM
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

@Suppress("UNCHECKED_CAST")
internal class C(@JvmField val extra: Any) : Y.e_2, ClickHandler {
    override fun onClick(v: View) {
        val viewModel = extra as ReviewSnippetVM
        if (viewModel.reviewRvData?.review != null) {
            // If listenerRef.get() returns null, the click is dropped silently.
            viewModel.listenerRef.get()?.onReviewClicked(viewModel.reviewRvData!!.review)
        }
    }
}
