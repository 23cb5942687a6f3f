// Stands in for media3's MediaCodecUtil.ScoreProvider (R8 name f_2; private in media3): a scores a codec.
package androidx.media3.exoplayer.mediacodec;

public interface f_2<T> {
    int a(T info);
}
