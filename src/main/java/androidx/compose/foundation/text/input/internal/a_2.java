/*
 * Supplies, through its a method, an InputConnection for an editor, built from the text field
 * state and the helpers passed at construction. Each call wraps the state, session, IME action
 * callback, receive-content configuration, layout provider, layout state and view configuration in
 * a new session object. It hands the editor info, the value and selection read from the state, and
 * the input service to a static helper. It then returns a StatelessInputConnection over that
 * session and the same editor info.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.ui.platform.i1;

import kotlin.jvm.functions.Function1;

public final class a_2 implements androidx.compose.ui.platform.v0 {
    public final TransformedTextFieldState a;
    public final androidx.compose.ui.text.input.l_2 b;
    public final ReceiveContentConfiguration c;
    public final n d;
    public final Function1 e;
    public final D f;
    public final TextLayoutState g;
    public final i1 h;

    public a_2(TransformedTextFieldState transformedTextFieldState, androidx.compose.ui.text.input.l_2 textInputService, ReceiveContentConfiguration receiveContentConfiguration, n textInputSession, Function1 onImeAction, D textLayoutProvider, TextLayoutState textLayoutState, i1 viewConfig) {
        this.a = transformedTextFieldState;
        this.b = textInputService;
        this.c = receiveContentConfiguration;
        this.d = textInputSession;
        this.e = onImeAction;
        this.f = textLayoutProvider;
        this.g = textLayoutState;
        this.h = viewConfig;
    }

    @Override // androidx.compose.ui.platform.v0
    public final InputConnection a(EditorInfo editorInfo) {
        TransformedTextFieldState transformedTextFieldState = this.a;
        new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$1(transformedTextFieldState);
        D textLayoutProvider = this.f;
        TextLayoutState textLayoutState = this.g;
        i1 viewConfig = this.h;
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$a inputSession = new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$a(transformedTextFieldState, this.d, this.e, this.c, textLayoutProvider, textLayoutState, viewConfig);
        androidx.compose.foundation.text.input.f_2 value = transformedTextFieldState.c();
        long selection = transformedTextFieldState.c().b;
        // MIME types go to the helper only when a receive-content configuration was given;
        // otherwise null is passed.
        String[] mimeTypes = this.c != null ? c_2.a : null;
        S.a(editorInfo, value, selection, this.b, mimeTypes);
        return new StatelessInputConnection(inputSession, editorInfo);
    }
}
