/*
 * Gives typed access to the views of the generic cart layout. inflate builds the layout and hands
 * its root to bind, which looks up each child by id once and stores it in a public field, and
 * getRoot returns the root constraint layout. GenericCartFragment reads the list, cart button,
 * error container, no-content view, bottom container and spacing through these fields.
 */
package com.application.edition.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class GenericCartFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final ZTextView errorContainerTitle;
    @NonNull
    public final GenericCartButton genericCartButton;
    @NonNull
    public final View interactionSpacing;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final LinearLayout topContainer;

    private GenericCartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomContainer, @NonNull LinearLayout errorContainer, @NonNull ZTextView errorContainerTitle, @NonNull GenericCartButton genericCartButton, @NonNull View interactionSpacing, @NonNull NoContentView ncv, @NonNull ZTouchInterceptRecyclerView recyclerView, @NonNull LinearLayout topContainer) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.errorContainer = errorContainer;
        this.errorContainerTitle = errorContainerTitle;
        this.genericCartButton = genericCartButton;
        this.interactionSpacing = interactionSpacing;
        this.ncv = ncv;
        this.recyclerView = recyclerView;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against one and
        // the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenericCartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false and attached by hand afterwards. That way
        // the returned view is the layout's own root rather than the parent, which bind needs for
        // its cast.
        View root = inflater.inflate(R.layout.generic_cart_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenericCartFragmentBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Each child
        // comes from a single findViewById on the root.
        return new GenericCartFragmentBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.error_container),
                rootView.findViewById(R.id.error_container_title),
                rootView.findViewById(R.id.generic_cart_button),
                rootView.findViewById(R.id.interaction_spacing),
                rootView.findViewById(R.id.ncv),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.top_container));
    }
}
