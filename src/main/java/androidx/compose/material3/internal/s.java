/*
 * Looks up the localized date pattern for a format style, chronology and locale. Passing null for
 * the time style yields a pattern for the date only.
 */
package androidx.compose.material3.internal;

import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

public final class s {
    public static String b(FormatStyle formatStyle, Chronology chronology, Locale locale) {
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(formatStyle, null, chronology, locale);
    }
}
