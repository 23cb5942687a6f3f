// Stands in for media3's VideoRendererEventListener (R8 name y; its listener field is private in media3): m0 reports a
// video codec error, a_2 is the event dispatcher holding listener b.
package androidx.media3.exoplayer.video;

public interface y {
    void m0(Exception exception);

    final class a_2 {
        public final y b;

        public a_2(y listener) {
            this.b = listener;
        }
    }
}
