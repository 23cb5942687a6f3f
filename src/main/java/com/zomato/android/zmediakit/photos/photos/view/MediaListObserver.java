/*
 * Hands each media list it observes to the view model's grid adapter. setItems treats null as
 * empty and redraws the whole grid.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.lifecycle.LifecycleObserver;

import java.util.List;

/**
 * Shows the loaded media in the grid.
 */
public final class MediaListObserver implements LifecycleObserver {
    public final SelectMediaActivity activity;

    public MediaListObserver(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        this.activity.viewModel.adapter.setItems((List<Photo>) obj);
    }
}
