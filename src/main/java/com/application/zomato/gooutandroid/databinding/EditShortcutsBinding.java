/*
 * Binds the edit-shortcuts layout: a frame root holding a toolbar inside its container, a header,
 * a search bar, recycler lists for selected and unselected shortcuts split by a separator, a
 * no-content view and a loader button. The inflate overloads produce the root view and hand it to
 * bind, which looks up each child by id and builds the binding only when all are found; otherwise
 * it throws.
 */
package com.application.zomato.gooutandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.application.zomato.eduikit.searchbar.DTSearchBar;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZSeparator;

public final class EditShortcutsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ZButtonWithLoader button;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final DTSearchBar searchBar;
    @NonNull
    public final RecyclerView selectedShortcutsRecyclerView;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final SingleSnippetLayout toolbar;
    @NonNull
    public final FrameLayout toolbarContainer;
    @NonNull
    public final RecyclerView unselectedShortcutsRv;

    /**
     * Parameters are positional and several share a type (three FrameLayouts, two RecyclerViews),
     * so swapping two of them still compiles but wires the wrong view.
     */
    public EditShortcutsBinding(@NonNull FrameLayout rootView, @NonNull ZButtonWithLoader button, @NonNull LinearLayout header,
            @NonNull NoContentView ncv, @NonNull FrameLayout rootContainer, @NonNull DTSearchBar searchBar,
            @NonNull RecyclerView selectedShortcutsRecyclerView, @NonNull ZSeparator separator, @NonNull SingleSnippetLayout toolbar,
            @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView unselectedShortcutsRv) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
        this.ncv = ncv;
        this.rootContainer = rootContainer;
        this.searchBar = searchBar;
        this.selectedShortcutsRecyclerView = selectedShortcutsRecyclerView;
        this.separator = separator;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.unselectedShortcutsRv = unselectedShortcutsRv;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; when attaching is asked for, the root is added to the parent
        // by hand afterwards.
        View root = inflater.inflate(R.layout.edit_shortcuts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditShortcutsBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the throw at the end names the first missing
        // view. Example: button and header found but ncv absent leaves id at R.id.ncv, and the
        // message names that resource.
        int id = R.id.button;
        ZButtonWithLoader button = rootView.findViewById(id);
        if (button != null) {
            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header != null) {
                id = R.id.ncv;
                NoContentView ncv = rootView.findViewById(id);
                if (ncv != null) {
                    // No lookup here: the root itself serves as rootContainer, so rootView and
                    // rootContainer are the same object; the cast throws ClassCastException if the
                    // root is not a FrameLayout.
                    FrameLayout rootContainer = (FrameLayout) rootView;
                    id = R.id.search_bar;
                    DTSearchBar searchBar = rootView.findViewById(id);
                    if (searchBar != null) {
                        id = R.id.selected_shortcuts_recycler_view;
                        RecyclerView selectedShortcutsRecyclerView = rootView.findViewById(id);
                        if (selectedShortcutsRecyclerView != null) {
                            id = R.id.separator;
                            ZSeparator separator = rootView.findViewById(id);
                            if (separator != null) {
                                id = R.id.toolbar;
                                SingleSnippetLayout toolbar = rootView.findViewById(id);
                                if (toolbar != null) {
                                    id = R.id.toolbar_container;
                                    FrameLayout toolbarContainer = rootView.findViewById(id);
                                    if (toolbarContainer != null) {
                                        id = R.id.unselected_shortcuts_rv;
                                        RecyclerView unselectedShortcutsRv = rootView.findViewById(id);
                                        if (unselectedShortcutsRv != null) {
                                            return new EditShortcutsBinding((FrameLayout) rootView, button, header, ncv, rootContainer,
                                                    searchBar, selectedShortcutsRecyclerView, separator, toolbar, toolbarContainer,
                                                    unselectedShortcutsRv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id held at that point
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
