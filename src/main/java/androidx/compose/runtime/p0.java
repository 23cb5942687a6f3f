// The app's snippet curation helper that R8 moved under androidx.compose.runtime.p0: turns a list of snippet responses into the adapter's items.
package androidx.compose.runtime;

import com.zomato.android.zcommons.init.CommonsKitCommunicator;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import java.util.ArrayList;
import java.util.List;

public final class p0 {
    public static List<UniversalRvData> a(CommonsKitCommunicator host, List<?> items, Object extra, int defaults) {
        List<UniversalRvData> result = new ArrayList<>();
        if (items == null) return result;
        for (Object item : items) {
            Object data = item instanceof SnippetResponseData ? ((SnippetResponseData) item).getSnippetData() : item;
            if (data instanceof UniversalRvData) result.add((UniversalRvData) data);
        }
        return result;
    }
}
