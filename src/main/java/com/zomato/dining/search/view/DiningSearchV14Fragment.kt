package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.data.DiningSearchConfig
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

class DiningSearchV14Fragment : Fragment() {

    var billboardImageView: View? = null

    var billboardLottieView: ZLottieAnimationView? = null

    var searchBarData: SearchBarData? = null

    fun searchConfig(): DiningSearchConfig = arguments?.getSerializable("search_config") as? DiningSearchConfig ?: DiningSearchConfig()

    fun updateSearchBar(data: SearchBarData?) {
        searchBarData = data
    }

    fun performSearch(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?, query: String?, enableAutoComplete: Boolean) {
        DiningClickActionHandler.handleClickAction(actionItemData, activity)
    }
}
