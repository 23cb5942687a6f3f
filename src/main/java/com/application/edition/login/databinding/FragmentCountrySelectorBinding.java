/*
 * Gives typed access to the country selector's close button, search bar and country list, each
 * found once by id in the inflated root. inflate inflates the layout against parent without
 * attaching, adds the root to parent itself only when asked, and casts the root to LinearLayout.
 */
package com.application.edition.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.searchbar.DTSearchBar;

public final class FragmentCountrySelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final DTSearchBar searchBar;
    @NonNull
    public final RecyclerView countryList;

    /**
     * The lookups run once, at construction, and the fields then stay fixed.
     */
    private FragmentCountrySelectorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.searchBar = rootView.findViewById(R.id.search_bar);
        this.countryList = rootView.findViewById(R.id.country_list);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountrySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_selector, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because addView is called on it directly.
            parent.addView(root);
        }
        return new FragmentCountrySelectorBinding((LinearLayout) root);
    }
}
