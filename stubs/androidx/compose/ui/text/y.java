// Stands in for Compose 1.7's TextInclusionStrategy (R8 name y; the served Compose 1.6.0 lacks it): a tells whether
// a text rect counts as inside an area.
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.h_2;

public interface y {
    boolean a(h_2 rect, h_2 container);
}
