/*
 * Implements SelectMediaCallback, which declares no methods, by holding the SelectMediaActivity
 * given to the view model at creation.
 */
package com.zomato.android.zmediakit.photos.photos.view;

public final class SelectMediaCallbackImpl implements SelectMediaActivity.SelectMediaCallback {
    public final SelectMediaActivity activity;

    public SelectMediaCallbackImpl(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }
}
