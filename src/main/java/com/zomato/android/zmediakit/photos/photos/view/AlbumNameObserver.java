/*
 * Observer that puts each emitted value, cast to String, into the media screen's album name text;
 * a value of another type throws ClassCastException.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import com.zomato.lifecycle.LifecycleObserver;

public final class AlbumNameObserver implements LifecycleObserver {
    public final SelectMediaActivity activity;

    public AlbumNameObserver(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.binding.albumName.setText((String) obj);
    }
}
