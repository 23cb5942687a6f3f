/*
 * Observable binding contract exposing feed header snippet data so a bound header view can
 * refresh.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderProvider extends Observable {
    FeedHeaderSnippet.Data getHeaderData();
}
