// Stands in for AndroidX MediaRouter (not served): c_2 is its internal route-update task (R8 name), whose b has no
// routes to update here.
package androidx.mediarouter.media;

public final class MediaRouter {
    public static final class c_2 {
        public void b() {
        }
    }
}
