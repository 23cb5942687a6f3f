/*
 * Click handler that routes a click to SelectMediaActivity.onBackPressed, so the view model's back
 * handling runs before the default close.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    public BackClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
