package com.zomato.dining.search.view

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.android.zcommons.filters.data.SearchData

/**
 * A billboard animation that fails to load gives way to the static billboard view again.
 */
class BillboardLoadFailureListener(val fragment: DiningSearchV14Fragment, val billBoardInfo: SearchData.BillBoardInfo) : LottieListener<Throwable> {

    override fun onResult(result: Throwable) {
        fragment.billboardLottieView?.visibility = View.GONE
        fragment.billboardImageView?.visibility = View.VISIBLE
    }
}
