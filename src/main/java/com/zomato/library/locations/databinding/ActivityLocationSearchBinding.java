/*
 * Gives typed access to the frame containers of the location search layout. inflate creates the
 * layout with no parent and passes its root to bind, which looks up each container by id and hands
 * all of them to the private constructor. The root itself stays private and is reached only
 * through getRoot.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class ActivityLocationSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout primaryContainer;
    @NonNull
    public final FrameLayout locationContainer;
    @NonNull
    public final FrameLayout selectLocationContainer;
    @NonNull
    public final FrameLayout secondaryContainer;
    @NonNull
    public final FrameLayout maplessSaveAddressContainer;
    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * Private, so instances come only from bind, which supplies all nine views in this order.
     */
    private ActivityLocationSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer, @NonNull FrameLayout contentContainer,
            @NonNull FrameLayout primaryContainer, @NonNull FrameLayout locationContainer,
            @NonNull FrameLayout selectLocationContainer, @NonNull FrameLayout secondaryContainer,
            @NonNull FrameLayout maplessSaveAddressContainer, @NonNull FrameLayout overlayContainer) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.contentContainer = contentContainer;
        this.primaryContainer = primaryContainer;
        this.locationContainer = locationContainer;
        this.selectLocationContainer = selectLocationContainer;
        this.secondaryContainer = secondaryContainer;
        this.maplessSaveAddressContainer = maplessSaveAddressContainer;
        this.overlayContainer = overlayContainer;
    }

    /**
     * Returns the view that was given to bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no container layout params are applied to the root and nothing is
        // attached.
        return bind(inflater.inflate(R.layout.activity_location_search, null, false));
    }

    @NonNull
    public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; each id is
        // searched only in the root's own tree, so the layout is expected to contain all eight.
        return new ActivityLocationSearchBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.location_search_root),
                rootView.findViewById(R.id.location_search_content),
                rootView.findViewById(R.id.location_search_primary),
                rootView.findViewById(R.id.location_search_location),
                rootView.findViewById(R.id.location_search_select_location),
                rootView.findViewById(R.id.location_search_secondary),
                rootView.findViewById(R.id.location_search_mapless_save_address),
                rootView.findViewById(R.id.location_search_overlay));
    }
}
