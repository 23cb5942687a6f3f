/*
 * Binds the pay bill animation layout's button, container, progress bar and text into typed
 * fields. bind looks the views up one after another, each only once the previous one was found. It
 * keeps in id the id it is currently looking for, so the exception names the first missing view.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LayoutPayBillAnimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ZTextView textView;

    private LayoutPayBillAnimBinding(@NonNull FrameLayout rootView, @NonNull ZButton button, @NonNull LinearLayout container,
            @NonNull ProgressBar progressBar, @NonNull ZTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayBillAnimBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. If the button is found but the container is not,
        // id still holds the container's id when the throw below runs.
        int id = R.id.button;
        ZButton button = rootView.findViewById(id);
        if (button != null) {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    id = R.id.text_view;
                    ZTextView textView = rootView.findViewById(id);
                    if (textView != null) {
                        // The root must be a FrameLayout, or this cast throws.
                        return new LayoutPayBillAnimBinding((FrameLayout) rootView, button, container, progressBar, textView);
                    }
                }
            }
        }
        // Reached only after some lookup returned null, which leaves every later view unsearched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
