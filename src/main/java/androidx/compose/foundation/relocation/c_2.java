/*
 * Two static helpers: a creates a new BringIntoViewRequesterImpl, and b appends a
 * BringIntoViewRequesterElement wrapping the given requester to the end of the modifier chain.
 */
package androidx.compose.foundation.relocation;

import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;

public final class c_2 {
    @NotNull
    public static final BringIntoViewRequester a() {
        return new BringIntoViewRequesterImpl();
    }

    @NotNull
    public static final Modifier b(@NotNull Modifier modifier, @NotNull BringIntoViewRequester bringIntoViewRequester) {
        return modifier.then(new BringIntoViewRequesterElement(bringIntoViewRequester));
    }
}
