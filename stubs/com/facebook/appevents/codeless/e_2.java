// Stands in for Facebook's codeless event matcher under its R8 name (e_2): b matches the screen's views against the
// codeless event bindings, of which none are configured here (no app settings are fetched), so it matches nothing.
package com.facebook.appevents.codeless;

public final class e_2 {
    public void b() {
    }
}
