/*
 * Gathers small static helpers that read a colour family from a theme, put entries into a raw
 * HashMap and chain StringBuilder appends.
 */
package androidx.compose.runtime;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;

import java.util.HashMap;

public final class d0 {
    /**
     * Returns the green scheme of the theme's colour scheme.
     */
    public static SushiColorScheme.GreenColorScheme a(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().green;
    }

    /**
     * Puts firstValue under firstKey, then secondValue under the boxed secondKey, and returns that
     * boxed key. If the two keys are equal, the second value overwrites the first.
     */
    public static Integer b(HashMap map, Integer firstKey, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        Integer key = Integer.valueOf(secondKey);
        map.put(key, secondValue);
        return key;
    }

    /**
     * Returns the whole builder's text, including anything appended before this call.
     */
    public static String c(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder d(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Builds an XMSSMTParameters from the two ints and the identifier and stores it under key,
     * replacing any entry already there.
     */
    public static void e(int first, int second, org.bouncycastle.asn1.ASN1ObjectIdentifier identifier, HashMap map, Integer key) {
        map.put(key, new org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters(first, second, identifier));
    }
}
