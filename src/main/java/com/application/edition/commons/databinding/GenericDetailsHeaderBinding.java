/*
 * Wraps a root view and the GenericDetailsHeaderView found in it under the details_header id.
 * GenericDetailsFragment does not inflate this binding. It calls bind on the root of its own
 * GenericDetailsFragmentBinding, so the header is found inside that same view tree. The root is
 * kept as a plain View, so any root type is accepted.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.edition.commons.details.ui.GenericDetailsHeaderView;
import com.application.zomato.district.R;

public final class GenericDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final GenericDetailsHeaderView header;

    private GenericDetailsHeaderBinding(@NonNull View rootView, @NonNull GenericDetailsHeaderView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates the same generic_details_fragment layout that GenericDetailsFragmentBinding
        // uses, then binds the header inside it.
        View root = inflater.inflate(R.layout.generic_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericDetailsHeaderBinding bind(@NonNull View rootView) {
        // The header lookup has no check, so a tree without a details_header view yields a null
        // header.
        return new GenericDetailsHeaderBinding((View) rootView,
                rootView.findViewById(R.id.details_header));
    }
}
