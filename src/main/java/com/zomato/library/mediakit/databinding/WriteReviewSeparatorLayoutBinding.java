/*
 * Wraps the separator layout's root view and nothing else. bind is the only way to build one,
 * because the constructor is private.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WriteReviewSeparatorLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private WriteReviewSeparatorLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteReviewSeparatorLayoutBinding bind(@NonNull View rootView) {
        // This explicit check makes a null from Java fail at once, with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WriteReviewSeparatorLayoutBinding(rootView);
    }
}
