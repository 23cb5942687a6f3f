// Stands in for a media3 type (R8 name u) whose c hands out the resource it holds; its one caller does not tell which
// media3 class it is.
package androidx.media3.common.util;

public interface u {
    Object c();
}
