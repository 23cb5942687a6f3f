/*
 * Observable binding contract supplying remind-me data plus the icon and label resource ids a
 * bound view shows.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.application.edition.commons.bottomsheet.remindme.RemindMeData;

public interface RemindMeProvider extends Observable {
    RemindMeData getRemindMe();

    int getRemindMeIconRes();

    int getRemindMeLabelRes();
}
