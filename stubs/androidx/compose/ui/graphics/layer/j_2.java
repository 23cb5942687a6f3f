// Stands in for Compose 1.7's LayerManager (R8 name j_2), whose fields are private: a holds the canvas, b the persisted
// layers, c the 1x1 image reader, d the handler that runs h_2, e the releases queued while f (a persistence pass) is set.
package androidx.compose.ui.graphics.layer;

import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterSet;
import androidx.compose.ui.graphics.CanvasHolder;

import java.util.Locale;

public final class j_2 {
    public static final a_2 g = new a_2();
    // Robolectric has no hardware canvas to persist layers into.
    public static final boolean h = "robolectric".equals(Build.FINGERPRINT.toLowerCase(Locale.ROOT));

    public final CanvasHolder a;
    public final MutableScatterSet<GraphicsLayer> b = new MutableScatterSet<>(6);
    public ImageReader c;
    public final Handler d;
    public MutableObjectList<GraphicsLayer> e;
    public boolean f;

    public j_2(CanvasHolder canvasHolder) {
        this.a = canvasHolder;
        this.d = new Handler(Looper.getMainLooper(), new h_2(this));
    }

    public void a(GraphicsLayer layer) {
        if (!f) {
            if (b.remove(layer)) {
                layer.discardDisplayList$ui_graphics_release();
            }
        } else {
            if (e == null) {
                e = new MutableObjectList<>(16);
            }
            e.add(layer);
        }
    }

    public static final class a_2 {
    }
}
