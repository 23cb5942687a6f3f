/*
 * Appends header text and button data to a StringBuilder. As a Facebook SDK feature callback, it
 * turns on custom tabs prefetching when the feature is reported enabled.
 */
package com.application.zomato.eduikit.headersnippet.type1;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

public final class HeaderSnippetType1Listener implements FeatureManager.Callback {
    /**
     * Values go in argument order, and append(Object) writes "null" for a null value.
     */
    public static void appendHeaderParts(StringBuilder sb, TextData textData, String separator, ButtonData buttonData, String suffix) {
        sb.append(textData);
        sb.append(separator);
        sb.append(buttonData);
        sb.append(suffix);
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            FacebookSdk.hasCustomTabsPrefetching = true;
        } else {
            FacebookSdk instance = FacebookSdk.INSTANCE;
        }
    }
}
