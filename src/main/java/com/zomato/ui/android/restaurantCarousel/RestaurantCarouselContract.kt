/*
 * Splits what a restaurant carousel row binds, all exposed through getters, from the calls that
 * move or release it: onNext and onPrevious, onRecycle and onUnbind, and setItem, which takes its
 * data untyped.
 */
package com.zomato.ui.android.restaurantCarousel

import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.CarouselItemHolder

/**
 * What the restaurant carousel row binds: texts, colours, spacing, the arrows and the photo list.
 */
interface RestaurantCarouselContract {
    fun getActionText(): String?
    fun getBackgroundColor(): Int
    fun getCardWidth(): Int
    fun getCombinedVisibility(): Int
    fun getDisplayImageUrl(): String?
    fun getHeaderImageUrl(): String?
    fun getHeaderSubtitle(): String?
    fun getHeaderTitle(): String?
    fun getStartIndex(): Int
    fun getSubtitleColor(): Int
    fun getSubtitleText(): String?
    fun getSubtitleVisibility(): Int
    fun getTitleColor(): Int
    fun getTitleText(): String?
    fun getTitleVisibility(): Int
    fun getTopSpacing(): Int
    fun getWhiteColorRes(): Int
    fun isNavigated(): Boolean
    fun onNext()
    fun onPrevious()
    fun onRecycle()
    fun onUnbind()
    /**
     * Takes Any?, so the implementation must check the data's type itself.
     */
    fun setItem(data: Any?)
    fun getItemHolder(): CarouselItemHolder
    fun getItemWidth(): Int
    fun getBottomText(): String?
    fun getAdapter(): RecyclerView.Adapter<*>?
    fun getAlpha(): Float
    fun getBrandText(): String?
    fun isMultiItem(): Boolean
    /**
     * The only visibility getter that may return null.
     */
    fun getOverlayVisibility(): Int?
    fun isGrouped(): Boolean
    fun isInteractive(): Boolean
    fun getScrollDirection(): Int
}
