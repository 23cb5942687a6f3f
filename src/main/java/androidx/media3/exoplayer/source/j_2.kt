package androidx.media3.exoplayer.source

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.extractor.m_2
import androidx.media3.extractor.q
import androidx.media3.extractor.text.h_2
import androidx.media3.extractor.text.k_2
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.CommonsLoadMoreViewHolder

class j_2(@JvmField val a: Any, @JvmField val b: Any) : q, BaseNitroOverlay.RetryListener {
    /**
     * Both options are ignored and the same instance returned.
     */
    override fun a(subtitleParserFactory: k_2.a_2): q = this
    override fun b(enableResamplingWorkaround: Boolean): q = this
    override fun c(uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>): Array<m_2> {
        val parent = a as p
        val parserFactory = parent.c
        val mediaFormat = b as Format
        // A format the factory supports gets its parser wrapped in h_2; others fall back to p.b_2.
        val extractor = if (parserFactory.a(mediaFormat)) {
            h_2(parserFactory.c(mediaFormat), mediaFormat)
        } else {
            p.b_2(mediaFormat)
        }
        // Always returns exactly one extractor.
        return arrayOf<m_2>(extractor)
    }
    /**
     * b is passed through as the retry payload.
     */
    override fun onRetry() {
        (a as CommonsLoadMoreViewHolder).listener.onRetryClicked(b)
    }
}
