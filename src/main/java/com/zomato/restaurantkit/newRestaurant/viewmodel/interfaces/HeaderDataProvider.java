/*
 * Observable binding contract giving a header its image URL, title, subtitle, title color and
 * visibility flags.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface HeaderDataProvider extends Observable {
    String getImageUrl();

    String getSubtitle();

    int getSubtitleVisibility();

    int getTitleColorRes();

    String getTitle();

    boolean isTitleVisible();
}
