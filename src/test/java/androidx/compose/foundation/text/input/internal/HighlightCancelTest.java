/*
 * Checks under Robolectric that cancelling a CancellationSignal clears the highlight in the
 * state's main buffer and leaves the text as hello. The signal's listener is an A0 around a
 * TransformedTextFieldState.
 */
package androidx.compose.foundation.text.input.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.TextFieldState;

import java.lang.reflect.Constructor;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightCancelTest {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void cancellingTheGesturePreviewClearsTheHighlightAndKeepsTheText() throws Exception {
        // Kotlin's public constructors of TextFieldState are synthetic, so Java reaches the plain one.
        Constructor<TextFieldState> constructor = TextFieldState.class.getDeclaredConstructor(String.class, long.class);
        // That constructor is not public from Java, so reflection must open it first.
        constructor.setAccessible(true);
        TextFieldState state = constructor.newInstance("hello", 0L);
        // A pair of nulls is still a non-null highlight, so the cancel has something to clear.
        state.getMainBuffer$foundation_release().setHighlight(new Pair(null, null));
        CancellationSignal signal = new CancellationSignal();
        signal.setOnCancelListener(new A0(new TransformedTextFieldState(state, null, null, null)));
        // cancel runs the listener on this thread before it returns, so the asserts below see its
        // effect.
        signal.cancel();
        assertNull(state.getMainBuffer$foundation_release().getHighlight());
        // Clearing the highlight must leave the text untouched.
        assertEquals("hello", state.getText().toString());
    }
}
