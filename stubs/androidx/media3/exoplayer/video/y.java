// Stands in for media3's VideoRendererEventListener (R8 name y; its listener field is private in media3): m0 reports a
// video codec error, j1 the decoder counters of a disabled renderer, a_2 is the event dispatcher holding listener b.
package androidx.media3.exoplayer.video;

import androidx.media3.exoplayer.DecoderCounters;

public interface y {
    void m0(Exception exception);

    void j1(DecoderCounters counters);

    final class a_2 {
        public final y b;

        public a_2(y listener) {
            this.b = listener;
        }
    }
}
