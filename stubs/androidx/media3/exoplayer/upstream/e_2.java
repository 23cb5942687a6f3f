// Stands in for a media3 upstream type (R8 name e_2) whose a takes the resource that common.util.u hands out.
package androidx.media3.exoplayer.upstream;

public interface e_2 {
    void a(Object resource);
}
