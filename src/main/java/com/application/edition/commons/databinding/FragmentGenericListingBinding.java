/*
 * Binds the fragment_generic_listing layout. It holds a ConstraintLayout root with a header
 * FrameLayout, a single-snippet layout, a RecyclerView, a button and a no-content view. inflate
 * always inflates detached, adds the root to the parent only when asked, then delegates to bind.
 * bind checks each view in a fixed order and stops at the first one that is missing, naming it in
 * a NullPointerException. The constructor and rootView are public, so callers that already hold
 * the views can also build the binding directly.
 */
package com.application.edition.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class FragmentGenericListingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final SingleSnippetLayout singleSnippetLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final NoContentView ncv;

    public FragmentGenericListingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerContainer,
            @NonNull SingleSnippetLayout singleSnippetLayout, @NonNull RecyclerView recyclerView, @NonNull ZButton button,
            @NonNull NoContentView ncv) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.singleSnippetLayout = singleSnippetLayout;
        this.recyclerView = recyclerView;
        this.button = button;
        this.ncv = ncv;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGenericListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The attach happens below only on
        // request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_generic_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenericListingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that on failure it still names the view that was
        // not found. For example, if the header and snippet layout exist but the RecyclerView does
        // not, id holds R.id.recycler_view when the chain falls through.
        int id = R.id.header_container;
        FrameLayout headerContainer = rootView.findViewById(id);
        if (headerContainer != null) {
            id = R.id.single_snippet_layout;
            SingleSnippetLayout singleSnippetLayout = rootView.findViewById(id);
            if (singleSnippetLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.button;
                    ZButton button = rootView.findViewById(id);
                    if (button != null) {
                        id = R.id.ncv;
                        NoContentView ncv = rootView.findViewById(id);
                        if (ncv != null) {
                            // The root cast comes only after all five lookups succeed. A root that
                            // is not a ConstraintLayout therefore throws ClassCastException, not
                            // the missing-view exception.
                            return new FragmentGenericListingBinding((ConstraintLayout) rootView, headerContainer,
                                    singleSnippetLayout, recyclerView, button, ncv);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName turns that id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
