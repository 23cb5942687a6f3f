package com.zomato.android.zmediakit.photos.photos.view;

import android.view.View;

/**
 * Ends picking: the view model hands the selection back, as after a confirmed preview.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    public PreviewClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewModel.handleBack(false);
    }
}
