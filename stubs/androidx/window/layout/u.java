// Stands in for Jetpack WindowManager's WindowLayoutInfo (R8 name u; androidx.window is not served): the display
// features of a window.
package androidx.window.layout;

import java.util.Collections;
import java.util.List;

public final class u {
    public final List<Object> a;

    public u(List<Object> displayFeatures) {
        this.a = Collections.unmodifiableList(displayFeatures);
    }
}
