/*
 * View binding for the titled web page layout: inflates it and finds the title text and web view
 * by id. If either view is absent, it throws with the missing id's resource name.
 */
package com.quavaren.webkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;

public final class FragmentDtWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    public FragmentDtWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDtWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when asked; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dt_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDtWebViewBinding bind(@NonNull View rootView) {
        // The title is checked before the web view, so a layout missing both reports the title id.
        int id = R.id.dt_web_view_title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = R.id.dt_web_view;
            WebView webView = rootView.findViewById(id);
            if (webView != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                return new FragmentDtWebViewBinding((LinearLayout) rootView, title, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
