// Stands in for Facebook's suggested-events view walker (R8 name c_2; the Kotlin object is internal): a lists the
// clickable views under a root, d gives a view's text with its children's.
package com.facebook.appevents.suggestedevents;

import android.view.View;

import java.util.List;

public final class c_2 {
    public static List<View> a(View rootView) {
        return SuggestedEventViewHierarchy.getAllClickableViews(rootView);
    }

    public static String d(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
