/*
 * Appends two tags to a StringBuilder and reads the cider colour scheme from a theme. As a feature
 * callback, it switches the Facebook SDK's codeless event setup on or off.
 */
package com.application.zomato.eduikit.imagetext.type4;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;
import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;
import com.zomato.ui.atomiclib.data.TagData;

public final class ImageTextType4Helper implements FeatureManager.Callback {
    public static void appendTagParts(StringBuilder sb, TagData tagData, String separator, TagData otherTagData, String suffix) {
        sb.append(tagData);
        sb.append(separator);
        sb.append(otherTagData);
        sb.append(suffix);
    }

    public static SushiColorScheme.CiderColorScheme getCiderColorScheme(ColorTheme colorTheme) {
        // Each step dereferences the previous result, so a null theme or colour scheme along the
        // chain throws NullPointerException.
        return colorTheme.getTheme().getColorScheme().cider;
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            CodelessManager.enable();
        } else {
            CodelessManager.disable();
        }
    }
}
