/*
 * Acts as a single-format subtitle extractor factory when a is a DefaultMediaSourceFactory and b
 * is a Format. When a is a CommonsLoadMoreViewHolder instead, it acts as a retry listener that
 * hands b to the holder's listener. Which role applies depends only on how the two fields were
 * filled.
 */
package androidx.media3.exoplayer.source

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.CommonsLoadMoreViewHolder

class j_2(@JvmField val a: Any, @JvmField val b: Any) : ExtractorsFactory, BaseNitroOverlay.RetryListener {
    /**
     * Both setters ignore their argument and return this, so configuring the factory does not
     * change the extractors it creates.
     */
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory = this
    override fun experimentalSetTextTrackTranscodingEnabled(enableResamplingWorkaround: Boolean): ExtractorsFactory = this
    /**
     * Delegates with an empty Uri and no headers, which the two-argument form never reads; every
     * call builds a new one-element array.
     */
    override fun createExtractors(): Array<Extractor> = createExtractors(Uri.EMPTY, HashMap())
    override fun createExtractors(uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>): Array<Extractor> {
        // DefaultMediaSourceFactory keeps its subtitle parser factory and its unknown-subtitles
        // extractor private: reached by reflection.
        val parent = a as DefaultMediaSourceFactory
        val parserFactory = DefaultMediaSourceFactory::class.java.getDeclaredField("subtitleParserFactory")
            .apply { isAccessible = true }.get(parent) as SubtitleParser.Factory
        val mediaFormat = b as Format
        // A format the factory supports gets its parser wrapped in a SubtitleExtractor; others fall back to the
        // unknown-subtitles extractor.
        val extractor = if (parserFactory.supportsFormat(mediaFormat)) {
            SubtitleExtractor(parserFactory.create(mediaFormat), mediaFormat)
        } else {
            // The nested class is loaded by its binary name with a $ separator, and its Format
            // constructor is made accessible before the instance is created.
            Class.forName("androidx.media3.exoplayer.source.DefaultMediaSourceFactory\$UnknownSubtitlesExtractor")
                .getDeclaredConstructor(Format::class.java).apply { isAccessible = true }.newInstance(mediaFormat) as Extractor
        }
        return arrayOf<Extractor>(extractor)
    }
    override fun onRetry() {
        (a as CommonsLoadMoreViewHolder).listener.onRetryClicked(b)
    }
}
