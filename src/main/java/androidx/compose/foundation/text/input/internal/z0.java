package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/**
 * Cancel listener that clears the manager's legacy state's preview highlights.
 */
public final class z0 implements CancellationSignal.OnCancelListener {

    public final TextFieldSelectionManager a;

    public z0(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        TextFieldSelectionManager textFieldSelectionManager = this.a;
        // Skipped when the manager is null; the manager skips a null legacy state. Its selection and
        // deletion preview highlights go back to the empty range (their setters take a TextRange value
        // class, which Java can't name).
        if (textFieldSelectionManager != null) {
            textFieldSelectionManager.clearPreviewHighlight$foundation_release();
        }
    }
}
