/*
 * Keeps the current location in one shared instance. updateLocation sets the static coordinates
 * and country id at once, but postValue delivers to locationState later on the main thread. Until
 * then, getCurrentLocation can still return the previous location while latitude already holds the
 * new one.
 */
package com.zomato.android.locationkit.utils;

import androidx.lifecycle.MutableLiveData;

import com.zomato.android.locationkit.data.ZomatoLocation;

public final class LocationHelper {
    public static LocationHelper instance = new LocationHelper();
    public static double latitude;
    public static double longitude;
    private static int countryId;

    public final MutableLiveData<ZomatoLocation> locationState = new MutableLiveData<>();

    public static LocationHelper getInstance() {
        return instance;
    }

    public static ZomatoLocation getCurrentLocation() {
        return instance.locationState.getValue();
    }

    public static int getCountryId() {
        return countryId;
    }

    public static void updateLocation(ZomatoLocation location, int country) {
        latitude = location.getEntityLatitude();
        longitude = location.getEntityLongitude();
        countryId = country;
        instance.locationState.postValue(location);
    }
}
