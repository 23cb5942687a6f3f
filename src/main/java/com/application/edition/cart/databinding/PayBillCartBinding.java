/*
 * Gives typed access to the views of the pay_bill_cart layout, so screens reach them without
 * repeated lookups. Both inflate methods inflate the layout and then call bind. bind can also wrap
 * a view tree that was inflated elsewhere. It finds each child under the root by its id and passes
 * them all to the private constructor, and the object only holds these references.
 */
package com.application.edition.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.district.R;
import com.application.zomato.eduikit.custom.SingleSnippetLayout;
import com.application.zomato.eduikit.ncv.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * The root is private and exposed through getRoot, as ViewBinding requires. Each child view is a
 * public final field that callers read directly.
 */
public final class PayBillCartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View borderView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final SingleSnippetLayout bottomSnippetContainer;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final ZIconFontTextView errorContainerIcon;
    @NonNull
    public final ZTextView errorContainerTitle;
    @NonNull
    public final GenericCartButton genericCartButton;
    @NonNull
    public final NoContentView ncv;
    @NonNull
    public final ZButtonWithLoader proceedButton;
    @NonNull
    public final FrameLayout proceedButtonContainer;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;

    /**
     * Private, so instances come from bind, which pairs each field with the view of the matching
     * id.
     */
    private PayBillCartBinding(@NonNull ConstraintLayout rootView, @NonNull View borderView, @NonNull LinearLayout bottomContainer, @NonNull SingleSnippetLayout bottomSnippetContainer, @NonNull LinearLayout errorContainer, @NonNull ZIconFontTextView errorContainerIcon, @NonNull ZTextView errorContainerTitle, @NonNull GenericCartButton genericCartButton, @NonNull NoContentView ncv, @NonNull ZButtonWithLoader proceedButton, @NonNull FrameLayout proceedButtonContainer, @NonNull ZTouchInterceptRecyclerView recyclerView) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.bottomContainer = bottomContainer;
        this.bottomSnippetContainer = bottomSnippetContainer;
        this.errorContainer = errorContainer;
        this.errorContainerIcon = errorContainerIcon;
        this.errorContainerTitle = errorContainerTitle;
        this.genericCartButton = genericCartButton;
        this.ncv = ncv;
        this.proceedButton = proceedButton;
        this.proceedButtonContainer = proceedButtonContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBillCartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached, so
        // the caller must add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBillCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the root afterwards lets the parent still supply layout
        // params while this method does the attaching. An attachToParent of true needs a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.pay_bill_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBillCartBinding bind(@NonNull View rootView) {
        // Because of the cast, the root must be a ConstraintLayout, or bind throws
        // ClassCastException.
        return new PayBillCartBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.border_view),
                rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.bottom_snippet_container),
                rootView.findViewById(R.id.error_container),
                rootView.findViewById(R.id.error_container_icon),
                rootView.findViewById(R.id.error_container_title),
                rootView.findViewById(R.id.generic_cart_button),
                rootView.findViewById(R.id.ncv),
                rootView.findViewById(R.id.proceed_button),
                rootView.findViewById(R.id.proceed_button_container),
                rootView.findViewById(R.id.recycler_view));
    }
}
