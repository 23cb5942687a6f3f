/*
 * Attaches the given Bundle as extras on a ContentInfo.Builder.
 */
package androidx.compose.ui.text.android;

import android.os.Bundle;
import android.view.ContentInfo;

public final class v {
    public static void b(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
