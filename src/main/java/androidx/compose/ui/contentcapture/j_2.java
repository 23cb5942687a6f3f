/*
 * Reads the text value out of a view translation response, using the same key under which d_2.c
 * stores request text.
 */
package androidx.compose.ui.contentcapture;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class j_2 {

    public j_2() {
    }

    public static TranslationResponseValue b(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }
}
