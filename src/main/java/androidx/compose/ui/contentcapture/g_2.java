/*
 * Starts a view translation request builder for one virtual child of the view named by the
 * autofill id; d_2.c can then add its text value.
 */
package androidx.compose.ui.contentcapture;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class g_2 {

    public g_2() {
    }

    public static ViewTranslationRequest.Builder b(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
