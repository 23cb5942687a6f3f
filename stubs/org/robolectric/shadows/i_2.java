// Stands in for a Robolectric shadows supplier (R8 name i_2): a Supplier handed to ThreadLocal.withInitial.
package org.robolectric.shadows;

import java.util.function.Supplier;

public interface i_2 extends Supplier<Object> {
}
