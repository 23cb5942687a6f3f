package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;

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
        androidx.compose.foundation.text.input.h_2 fieldState = transformedTextFieldState.a;
        androidx.compose.foundation.text.input.b_2 transformation = transformedTextFieldState.b;
        TextFieldEditUndoBehavior textFieldEditUndoBehavior = TextFieldEditUndoBehavior.MergeIfPossible;
        // Clears field e to null after calling b.b.e(), so the commit below sees it null.
        fieldState.b.b.e();
        fieldState.b.e = null;
        // The commit uses MergeIfPossible, so this edit may merge into the previous undo entry.
        androidx.compose.foundation.text.input.h_2.a(fieldState, transformation, true, textFieldEditUndoBehavior);
    }
}
