/*
 * Implements a media3 Consumer that tells each DRM event dispatcher it is given that keys were
 * loaded. It also holds unrelated static helpers for colour schemes, list access and StringBuilder
 * appends.
 */
package androidx.compose.runtime;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.zomato.sushi.compose.foundation.SushiColorScheme;
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;

import java.util.ArrayList;

public final class i_2 implements androidx.media3.common.util.Consumer {
    public static SushiColorScheme.PurpleColorScheme a(ColorTheme colorTheme) {
        return colorTheme.getTheme().getColorScheme().purple;
    }

    /**
     * Indexes from the end of the list: with size 5 and offsetFromEnd 1 it returns the last
     * element (index 4). An offset of 0, or one above the size, throws IndexOutOfBoundsException.
     */
    public static Object b(ArrayList list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * Appends the exception's message, which shows as the text null when there is none, and
     * returns the whole builder's text.
     */
    public static String c(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    public static void d(StringBuilder sb, ImageData imageData, String str, ActionItemData actionItemData, String str2) {
        sb.append(imageData);
        sb.append(str);
        sb.append(actionItemData);
        sb.append(str2);
    }

    public static void e(StringBuilder sb, boolean first, String str, boolean second, String str2) {
        sb.append(first);
        sb.append(str);
        sb.append(second);
        sb.append(str2);
    }

    /**
     * A listener that is not an EventDispatcher makes the cast throw ClassCastException.
     */
    @Override
    public void accept(Object listener) {
        ((DrmSessionEventListener.EventDispatcher) listener).drmKeysLoaded();
    }
}
