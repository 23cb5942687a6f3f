package androidx.media3.exoplayer.offline

import com.facebook.internal.instrument.InstrumentData

/**
 * a picks the order: 0 sorts d_2 by c ascending; anything else sorts InstrumentData by g
 * descending.
 */
class g_2(@JvmField val a: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        when (a) {
            0 -> {
                val timeA = (lhs as d_2).c
                val timeB = (rhs as d_2).c
                return timeA.compareTo(timeB)
            }
            else -> {
                val a = lhs as InstrumentData?
                val b = rhs as InstrumentData?
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.internal.instrument.anrreport.d_2::class.java)) return 0
                // Any throwable, including null arguments, is reported and treated as equal.
                try {
                    val other = b!!
                    val timeA = a!!.g
                    // lhs is checked first, so two null g values still give -1.
                    if (timeA == null) return -1
                    val timeB = other.g
                    if (timeB == null) return 1
                    // Reversed so larger g values sort first.
                    return timeB.compareTo(timeA)
                } catch (t: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.internal.instrument.anrreport.d_2::class.java, t)
                    return 0
                }
            }
        }
    }
}
