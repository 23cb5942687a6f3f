/*
 * Holds typed references to the save-address screen's views: close button, scroll view, list,
 * progress bar, footer and its two buttons. inflate creates the layout, optionally adds it to a
 * parent and hands it to bind, which finds each view by id. SaveAddressFragment reads these fields
 * to wire its clicks, its list and its scrolling.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class FragmentSaveAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button bottomButton;

    private FragmentSaveAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull ScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingView,
            @NonNull LinearLayout footerContainer, @NonNull Button secondaryButton, @NonNull Button bottomButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.footerContainer = footerContainer;
        this.secondaryButton = secondaryButton;
        this.bottomButton = bottomButton;
    }

    /**
     * Returns the root that was given to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent only supplies layout params; attaching happens
        // below when asked.
        View root = inflater.inflate(R.layout.fragment_save_address, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSaveAddressBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout makes the cast throw ClassCastException; every id is
        // searched only within this root's tree.
        return new FragmentSaveAddressBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.save_address_close),
                rootView.findViewById(R.id.save_address_scroll),
                rootView.findViewById(R.id.save_address_recycler),
                rootView.findViewById(R.id.save_address_loading),
                rootView.findViewById(R.id.save_address_footer),
                rootView.findViewById(R.id.save_address_secondary),
                rootView.findViewById(R.id.save_address_bottom));
    }
}
