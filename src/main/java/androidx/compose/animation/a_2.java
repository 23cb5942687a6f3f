/*
 * Static string helper plus two callbacks, one of which ignores its argument when building a task.
 */
package androidx.compose.animation;

import androidx.transition.Transition;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class a_2 implements Transition.d_2, com.google.android.gms.tasks.f_2 {

    /**
     * Returns the builder's whole contents, not just the two appended values.
     */
    public static String c(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * A value that is not a ConfigFetchHandler.a_2 fails the cast with ClassCastException.
     */
    @Override
    public final Task a(Object obj) {
        ConfigFetchHandler.a_2 response = (ConfigFetchHandler.a_2) obj;
        return com.google.android.gms.tasks.h_2.e(null);
    }

    /**
     * The flag is ignored; the transition is only forwarded to the listener.
     */
    @Override
    public final void b(Transition.c_2 listener, Transition transition, boolean flag) {
        listener.c(transition);
    }
}
