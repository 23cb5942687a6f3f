package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import java.io.Serializable
import java.lang.ref.WeakReference

// A restaurant page review snippet's view model, with only the members its click handler uses.
class ReviewSnippetVM(listener: Listener?) {

    interface Listener {
        fun onReviewClicked(review: Serializable?)
    }

    class ReviewRvData(val review: Serializable?)

    val listenerRef = WeakReference(listener)

    var reviewRvData: ReviewRvData? = null
}
