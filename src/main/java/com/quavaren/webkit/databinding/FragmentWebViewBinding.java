/*
 * Inflates the fragment_web_view layout and finds its two required views by id, throwing with the
 * resource name of the first one missing. Callers use inflate or bind, then getRoot as the
 * fragment's view.
 */
package com.quavaren.webkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.district.R;
import com.application.zomato.eduikit.ncv.NoContentView;

/**
 * Holds the views of fragment_web_view: the web view and the no-content view over it.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final WebView webView;

    public FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull NoContentView noContentView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.noContentView = noContentView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root itself; attachToParent true
        // with a null parent fails.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception after the chain names the
        // first missing one. When both views are absent, that is the no-content view.
        int id = R.id.no_content_view;
        NoContentView noContentView = rootView.findViewById(id);
        if (noContentView != null) {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView != null) {
                // The layout root must be a FrameLayout; any other root type throws on this cast.
                return new FragmentWebViewBinding((FrameLayout) rootView, noContentView, webView);
            }
        }
        // getResourceName turns the int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
