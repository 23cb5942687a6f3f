/*
 * Holds references to the cart layout's views, looked up once by id from an already inflated root
 * view when bind runs. rvCart is marked required, while the content view and footer may be absent,
 * in which case findViewById leaves them null. The content, header and footer containers are not
 * stored but looked up again on each call.
 */
package com.zomato.cartkit.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;

public final class GenericCartFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvCart;
    @Nullable
    public final View cartContentView;
    @Nullable
    public final View footer;

    private GenericCartFragmentBinding(@NonNull View rootView, @NonNull RecyclerView rvCart, @Nullable View cartContentView,
            @Nullable View footer) {
        this.rootView = rootView;
        this.rvCart = rvCart;
        this.cartContentView = cartContentView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericCartFragmentBinding bind(@NonNull View rootView) {
        return new GenericCartFragmentBinding(rootView, rootView.findViewById(R.id.rv_cart),
                rootView.findViewById(R.id.cart_content_view), rootView.findViewById(R.id.footer));
    }

    // The cart's list under its other name, and the containers around it (absent when the layout has none).
    @NonNull
    public RecyclerView getRecyclerView() {
        return rvCart;
    }

    /**
     * Searched on every call, so each call costs a view-tree lookup; keep the result if it is
     * needed repeatedly.
     */
    public View getContentContainer() {
        return rootView.findViewById(R.id.content_container);
    }

    public View getHeaderContainer() {
        return rootView.findViewById(R.id.header_container);
    }

    public View getFooterContainer() {
        return rootView.findViewById(R.id.footer_container);
    }
}
