package com.zomato.restaurantkit.newRestaurant.uploadManager.manager;

import android.content.Context;

import java.util.HashSet;

/**
 * Keeps the ids of the uploads the user deleted, so their aerobars no longer offer to delete them.
 */
public class UploadManager extends BaseUploadManager {
    public final HashSet<Integer> deletedUploadIds = new HashSet<>();

    public UploadManager(Context context) {
        super(context);
    }
}
