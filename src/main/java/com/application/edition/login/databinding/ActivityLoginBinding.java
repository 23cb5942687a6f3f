/*
 * Wraps the login activity's layout, whose FrameLayout root is also exposed as frameContainer.
 * inflate passes no parent, so the root gets no layout params from one.
 */
package com.application.edition.login.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameContainer;

    private ActivityLoginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // frameContainer is the root view itself, not a child looked up by id.
        this.frameContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityLoginBinding((FrameLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}
