/*
 * Sets a SearchBar's left and right handwriting bounds offsets, with top and bottom fixed at zero.
 */
package androidx.compose.foundation.text.input.internal;

import com.google.android.material.search.SearchBar;

public final class a0 {
    public static void b(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}
