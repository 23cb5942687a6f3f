/*
 * Observable binding contract for bottom text across carousel positions, with per-index text,
 * tracked checks and a settable current index.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface BottomTextProvider extends Observable {
    String getBottomText();

    boolean isBottomTextVisible();

    boolean isTrackedAt(int i);

    String getTextAt(int i);

    void setCurrentIndex(int i);
}
