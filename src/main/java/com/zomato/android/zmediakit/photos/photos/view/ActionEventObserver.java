package com.zomato.android.zmediakit.photos.photos.view;

import android.app.Activity;
import android.content.Intent;

import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.lifecycle.LifecycleObserver;

import java.util.ArrayList;

/**
 * Hands the picked media back to the caller under the key it passed them in with, and closes.
 */
public final class ActionEventObserver implements LifecycleObserver {
    public final SelectMediaActivity activity;

    public ActionEventObserver(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        Intent data = new Intent();
        data.putExtra(MediaSelectionManager.KEY_SELECTED, (ArrayList<Photo>) obj);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
