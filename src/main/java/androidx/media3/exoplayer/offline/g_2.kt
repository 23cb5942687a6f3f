package androidx.media3.exoplayer.offline

import com.facebook.internal.instrument.InstrumentData

/**
 * a picks the order: 0 sorts downloads by start time ascending; anything else sorts InstrumentData
 * by timestamp descending.
 */
class g_2(@JvmField val a: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        when (a) {
            0 -> {
                val timeA = (lhs as Download).startTimeMs
                val timeB = (rhs as Download).startTimeMs
                return timeA.compareTo(timeB)
            }
            else -> {
                val a = lhs as InstrumentData?
                val b = rhs as InstrumentData?
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.internal.instrument.anrreport.d_2::class.java)) return 0
                // Any throwable, including null arguments, is reported and treated as equal.
                try {
                    val other = b!!
                    // lhs is checked first, so two null timestamps still give -1. Reversed so
                    // later timestamps sort first.
                    return a!!.compareTo(other)
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.internal.instrument.anrreport.d_2::class.java, t)
                    return 0
                }
            }
        }
    }
}
