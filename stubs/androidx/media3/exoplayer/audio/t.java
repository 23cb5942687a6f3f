// Stands in for media3's AudioRendererEventListener (R8 name t; its listener field is private in media3): Q reports a
// released audio decoder, W the decoder counters of a disabled renderer, q a released audio track, r an audio sink error, o1 an audio codec error; a_2 is the event
// dispatcher holding listener b.
package androidx.media3.exoplayer.audio;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.DecoderCounters;

public interface t {
    void Q(String decoderName);

    void W(DecoderCounters counters);

    void q(@Nullable AudioSink.AudioTrackConfig audioTrackConfig);

    void r(Exception audioSinkError);

    void o1(@Nullable Exception audioCodecError);

    final class a_2 {
        public final t b;

        public a_2(t listener) {
            this.b = listener;
        }
    }
}
