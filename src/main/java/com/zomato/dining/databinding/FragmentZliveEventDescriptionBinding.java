/*
 * Wraps the event description screen's LinearLayout root and its bottom button, both passed in
 * ready-made by the caller.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public final class FragmentZliveEventDescriptionBinding implements ViewBinding {
    /**
     * Public here, unlike the root in most sibling bindings, yet getRoot widens it to plain View.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ZButton bottomButton;

    public FragmentZliveEventDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ZButton bottomButton) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
