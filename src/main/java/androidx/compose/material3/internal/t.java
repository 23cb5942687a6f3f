/*
 * Returns the ZoneId for UTC, built from its zone ID string.
 */
package androidx.compose.material3.internal;

import java.time.ZoneId;

public final class t {
    public static ZoneId c() {
        return ZoneId.of("UTC");
    }
}
