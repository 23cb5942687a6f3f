/*
 * Wraps the header overlay, which has no child views to bind.
 */
package com.zomato.dining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutResPageHeaderOverlayBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private LayoutResPageHeaderOverlayBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Never fails on lookup: it accepts any View as root and searches for nothing.
     */
    @NonNull
    public static LayoutResPageHeaderOverlayBinding bind(@NonNull View rootView) {
        return new LayoutResPageHeaderOverlayBinding(rootView);
    }
}
