/*
 * Implements AlbumCallback by holding the SelectAlbumActivity it was built with; it declares no
 * methods.
 */
package com.zomato.android.zmediakit.photos.photos.view;

public final class SelectAlbumCallbackImpl implements SelectAlbumActivity.AlbumCallback {
    public final SelectAlbumActivity activity;

    public SelectAlbumCallbackImpl(SelectAlbumActivity selectAlbumActivity) {
        this.activity = selectAlbumActivity;
    }
}
