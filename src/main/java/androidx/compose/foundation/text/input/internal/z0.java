package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

/**
 * Cancel listener that passes D.c to the manager's legacy state in two steps.
 */
public final class z0 implements CancellationSignal.OnCancelListener {

    public final TextFieldSelectionManager a;

    public z0(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        LegacyTextFieldState legacyTextFieldState;
        LegacyTextFieldState legacyTextFieldState2;
        TextFieldSelectionManager textFieldSelectionManager = this.a;
        // Skipped when the manager or its state is null.
        if (textFieldSelectionManager != null && (legacyTextFieldState2 = textFieldSelectionManager.d) != null) {
            androidx.compose.ui.text.D.b.getClass();
            legacyTextFieldState2.e(androidx.compose.ui.text.D.c);
        }
        TextFieldSelectionManager textFieldSelectionManager2 = this.a;
        // Field d is read again here, so this step is skipped if d has become null since the first
        // step.
        if (textFieldSelectionManager2 == null || (legacyTextFieldState = textFieldSelectionManager2.d) == null) {
            return;
        }
        androidx.compose.ui.text.D.b.getClass();
        legacyTextFieldState.f(androidx.compose.ui.text.D.c);
    }
}
