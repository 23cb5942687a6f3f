package com.application.zomato.eduikit.imagetext.type4;

import com.facebook.appevents.codeless.d_2;
import com.facebook.internal.FeatureManager;
import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;
import com.zomato.ui.atomiclib.data.TagData;

public final class ImageTextType4Helper implements FeatureManager.a_2 {
    /**
     * Writes tagData, separator, otherTagData and suffix in that order. A null tag is written as
     * "null".
     */
    public static void appendTagParts(StringBuilder sb, TagData tagData, String separator, TagData otherTagData, String suffix) {
        sb.append(tagData);
        sb.append(separator);
        sb.append(otherTagData);
        sb.append(suffix);
    }

    /**
     * colorTheme must not be null. The result is the cider part of the theme's colour scheme.
     */
    public static SushiColorScheme.CiderColorScheme getCiderColorScheme(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().cider;
    }

    @Override
    public void c(boolean enabled) {
        if (enabled) {
            d_2 instance = d_2.a;
            if (!com.facebook.internal.instrument.crashshield.a_2.b(d_2.class)) {
                try {
                    d_2.f.set(true);
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a_2.a(d_2.class, th);
                }
            }
        } else {
            d_2 instance = d_2.a;
            if (!com.facebook.internal.instrument.crashshield.a_2.b(d_2.class)) {
                try {
                    d_2.f.set(false);
                } catch (Throwable th2) {
                    com.facebook.internal.instrument.crashshield.a_2.a(d_2.class, th2);
                }
            }
        }
    }
}
