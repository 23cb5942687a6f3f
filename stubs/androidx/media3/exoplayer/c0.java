// Stands in for a media3 exoplayer type (R8 name c0) whose nested a_2 the okhttp event-listener factory V also implements.
package androidx.media3.exoplayer;

public final class c0 {
    public interface a_2 {
    }
}
