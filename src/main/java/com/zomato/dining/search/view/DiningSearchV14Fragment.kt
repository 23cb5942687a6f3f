/*
 * Holds the dining search screen's views, data and adapters, and sends search actions and snippet
 * taps to DiningClickActionHandler with the current activity. The billboard listeners in this
 * package fill or swap billboardLottieView and billboardImageView. The setters store the search
 * bar, toggle and resource data for the screen's observers. Its search config comes from the
 * search_config argument.
 */
package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.network.Resource
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.data.DiningSearchConfig
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class DiningSearchV14Fragment : Fragment() {

    var billboardImageView: View? = null

    var billboardLottieView: ZLottieAnimationView? = null

    var searchBarData: SearchBarData? = null

    var isAeroBarShown = false

    var aeroBarSpaceView: View? = null

    var toggleData: ToggleData? = null

    /**
     * Each resource handed to handleSearchResource is published here as is.
     */
    val searchResource = MutableLiveData<Resource<Any>>()

    /**
     * One adapter per fragment, with the horizontal pill renderer as its only renderer;
     * getSearchAdapter returns this same instance.
     */
    private val searchAdapter = UniversalAdapter(listOf(HorizontalPillVR()))

    private val resultsFragment = DiningSearchResultsFragment()

    /**
     * Null when the argument is missing or of another type; searchConfig() instead falls back to a
     * default config.
     */
    val initModel: DiningSearchConfig?
        get() = arguments?.getSerializable("search_config") as? DiningSearchConfig

    fun getSearchAdapter(): UniversalAdapter = searchAdapter

    fun getResultsFragment(): DiningSearchResultsFragment = resultsFragment

    fun handleSearchResource(resource: Resource<Any>) {
        searchResource.value = resource
    }

    fun updateToggleData(data: ToggleData?) {
        toggleData = data
    }

    fun searchConfig(): DiningSearchConfig = arguments?.getSerializable("search_config") as? DiningSearchConfig ?: DiningSearchConfig()

    fun updateSearchBar(data: SearchBarData?) {
        searchBarData = data
    }

    /** Searches again with the search's own settings and no click action. */
    fun performSearch() = performSearch(null, null, null, searchConfig().enableAutoCompleteFlag)

    /**
     * activity is null while the fragment is detached, and the handler then receives null.
     */
    fun performSearch(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?, query: String?, enableAutoComplete: Boolean) {
        DiningClickActionHandler.handleClickAction(actionItemData, activity)
    }

    var headerContainer: android.widget.LinearLayout? = null

    /** The search's snippets run their actions as the search's own actions. */
    fun getInteractionListener(): com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30.Interaction =
        object : com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30.Interaction {
            // Each getInteractionListener call builds a new listener; taps go to the same handler
            // as performSearch's actions.
            override fun onImageTextType30Click(actionItemData: ActionItemData?) {
                DiningClickActionHandler.handleClickAction(actionItemData, activity)
            }
        }
}
