// Stands in for media3's RequirementsWatcher (R8 name d_2; its network callback and check are private): g is the
// registered network callback c_2, a() checks the requirements again and reports a change.
package androidx.media3.exoplayer.scheduler;

import android.content.Context;

import androidx.media3.common.util.Consumer;

public final class d_2 {
    private final Context context;
    private final Requirements requirements;
    private final Consumer<Integer> listener;
    private int notMetRequirements;
    public c_2 g;

    public d_2(Context context, Requirements requirements, Consumer<Integer> listener) {
        this.context = context;
        this.requirements = requirements;
        this.listener = listener;
        this.notMetRequirements = requirements.getNotMetRequirements(context);
    }

    public void a() {
        int notMet = requirements.getNotMetRequirements(context);
        if (notMet != notMetRequirements) {
            notMetRequirements = notMet;
            listener.accept(notMet);
        }
    }

    public static final class c_2 {
        public final d_2 this$0;

        public c_2(d_2 watcher) {
            this.this$0 = watcher;
        }
    }
}
