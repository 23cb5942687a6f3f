/*
 * View binding for the ed_dialog layout: a LinearLayout root with two StaticTextViews. bind()
 * finds both children by id, and the inflate overloads read the layout and may add it to a parent.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public final class EdDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StaticTextView subtile;
    @NonNull
    public final StaticTextView title;

    /**
     * The subtile field receives the view whose id is subtitle.
     */
    private EdDialogBinding(@NonNull LinearLayout rootView, @NonNull StaticTextView subtile, @NonNull StaticTextView title) {
        this.rootView = rootView;
        this.subtile = subtile;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached with the parent only for layout params; a true attachToParent then
        // adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ed_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdDialogBinding bind(@NonNull View rootView) {
        // Throws on the cast unless the root is a LinearLayout.
        return new EdDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.subtitle),
                rootView.findViewById(R.id.title));
    }
}
