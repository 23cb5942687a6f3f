// Stands in for MediaRouter's provider connection under its R8 name (f_2; MediaRouter is not served): c_2 is a route
// controller, whose pending request id n is cleared (-1) when its request times out. No route provider is bound here.
package androidx.mediarouter.media;

public final class f_2 {

    public static final class c_2 {
        public int n = -1;
    }
}
