/*
 * Gives typed access to the views of the home_search_list layout: the search bar, the list and the
 * no-content view, held under an outer container returned by getRoot. The static inflate builds
 * the layout and adds it to the parent only when asked. It then looks the three views up in order
 * and stops at the first one missing with an exception naming its resource name.
 */
package com.application.zomato.gooutandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.application.zomato.eduikit.searchbar.DTSearchBar;

public final class HomeSearchListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DTSearchBar searchBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoContentView ncv;

    public HomeSearchListBinding(@NonNull LinearLayout container, @NonNull DTSearchBar searchBar,
            @NonNull RecyclerView recyclerView, @NonNull NoContentView ncv) {
        this.container = container;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.ncv = ncv;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.container;
    }

    @NonNull
    public static HomeSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here, so inflate returns this layout's root and not the parent;
        // adding it afterwards gives the attached result while keeping the lookups scoped to this
        // layout.
        View root = inflater.inflate(R.layout.home_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup first stores its id so the final throw reports exactly the view that was not
        // found.
        int id = R.id.search_bar;
        DTSearchBar searchBar = root.findViewById(id);
        if (searchBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView != null) {
                id = R.id.ncv;
                NoContentView ncv = root.findViewById(id);
                if (ncv != null) {
                    // The cast requires the layout's root view to be a LinearLayout, or a
                    // ClassCastException is thrown here.
                    return new HomeSearchListBinding((LinearLayout) root, searchBar, recyclerView, ncv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
