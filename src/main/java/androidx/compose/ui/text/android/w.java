/*
 * Starts a ContentInfo.Builder filled from the fields of an existing ContentInfo.
 */
package androidx.compose.ui.text.android;

import android.view.ContentInfo;

public final class w {
    public static ContentInfo.Builder a(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
