// Stands in for a media3 exoplayer type (R8 name Y) whose nested interface e_2 the review snippet's click handler C
// also implements; it declares nothing that C calls.
package androidx.media3.exoplayer;

public final class Y {
    public interface e_2 {
    }
}
