/*
 * Holds a root LinearLayout and one button; with no inflate method, it can only be built from
 * views the caller has already found.
 */
package com.application.zomato.gooutandroid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public final class SushiFragemntBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZButton button1;

    public SushiFragemntBinding(@NonNull LinearLayout rootView, @NonNull ZButton button1) {
        this.rootView = rootView;
        this.button1 = button1;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
