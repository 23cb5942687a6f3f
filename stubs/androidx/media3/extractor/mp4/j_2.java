// Stands in for a media3 mp4 extractor type (R8 name j_2) that a Guava function passes through by cast.
package androidx.media3.extractor.mp4;

public final class j_2 {
}
