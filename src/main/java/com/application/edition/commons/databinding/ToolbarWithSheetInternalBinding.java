/*
 * Binds an already-inflated view that contains a FrameLayout under the container id. There is no
 * inflate, so callers must create the view themselves and then call bind.
 */
package com.application.edition.commons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;

public final class ToolbarWithSheetInternalBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout container;

    private ToolbarWithSheetInternalBinding(@NonNull View rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWithSheetInternalBinding bind(@NonNull View rootView) {
        // The root is kept as a plain View and the container lookup has no check, so a root
        // without that id gives a null container.
        return new ToolbarWithSheetInternalBinding(rootView, rootView.findViewById(R.id.container));
    }
}
