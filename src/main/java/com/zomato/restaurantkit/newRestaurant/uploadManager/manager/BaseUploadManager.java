/*
 * Base for upload managers that keeps the Context it was built with in a public field.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.manager;

import android.content.Context;

public abstract class BaseUploadManager {
    public Context context;

    protected BaseUploadManager(Context context) {
        this.context = context;
    }
}
