/*
 * Click handler that opens SelectAlbumActivity from the clicked view's context and passes on the
 * media type this media screen was started with.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel;

public final class OpenAlbumClickListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    public OpenAlbumClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectMediaViewModel selectMediaViewModel = this.activity.viewModel;
        selectMediaViewModel.getClass();
        Context context = view.getContext();
        Intent intent = new Intent(context, SelectAlbumActivity.class);
        // The media_type value is copied from the view model's arguments, so the album screen gets
        // the same type; if the key is absent, null is put.
        intent.putExtra("media_type", selectMediaViewModel.arguments.getString("media_type"));
        context.startActivity(intent);
    }
}
