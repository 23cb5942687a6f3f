// Stands in for a media3 video listener (R8 name z) whose a and b the posted runnables g_2 and f_2 call; their calls
// do not tell which media3 listener it is.
package androidx.media3.exoplayer.video;

public interface z {
    void a();

    void b();
}
