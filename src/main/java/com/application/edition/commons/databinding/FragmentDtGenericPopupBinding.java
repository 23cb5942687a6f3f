/*
 * Holds direct references to the views of the fragment_dt_generic_popup layout: a ConstraintLayout
 * root, an ImageView, a RecyclerView and a title text view. Both inflate overloads end in bind.
 * bind runs findViewById once per view and passes the results to the private constructor. The
 * one-argument inflate passes a null parent and does not attach, so the returned root has no
 * parent until the caller adds it.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FragmentDtGenericPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView crossIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZTextView title;

    private FragmentDtGenericPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView crossIcon, @NonNull RecyclerView recyclerView, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.crossIcon = crossIcon;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDtGenericPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDtGenericPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. Attaching is done by hand below and only on request,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dt_generic_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDtGenericPopupBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, so a root of any other type throws
        // ClassCastException. The lookups are stored without a check, so an id absent from the
        // layout leaves that field null.
        return new FragmentDtGenericPopupBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cross_icon),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.title));
    }
}
