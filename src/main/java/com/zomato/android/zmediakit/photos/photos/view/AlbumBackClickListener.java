/*
 * Click handler that sends any click to the given SelectAlbumActivity's back handling, so this
 * view and the system back key act alike.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

/**
 * Holds the album screen whose onBackPressed runs on every click.
 */
public final class AlbumBackClickListener implements View.OnClickListener {
    public final SelectAlbumActivity activity;

    public AlbumBackClickListener(SelectAlbumActivity selectAlbumActivity) {
        this.activity = selectAlbumActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
