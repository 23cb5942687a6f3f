package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import kotlin.Unit;

/**
 * Cancel listener that commits the current field state when the signal is cancelled.
 */
public final class A0 implements CancellationSignal.OnCancelListener {

    public final TransformedTextFieldState a;

    public A0(TransformedTextFieldState transformedTextFieldState) {
        this.a = transformedTextFieldState;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        TransformedTextFieldState transformedTextFieldState = this.a;
        // Clears the buffer's changes and its highlight, then commits with MergeIfPossible, so this edit may merge
        // into the previous undo entry.
        transformedTextFieldState.editUntransformedTextAsUser(true, buffer -> {
            buffer.clearHighlight();
            return Unit.INSTANCE;
        });
    }
}
