/*
 * String-building and composer helpers, plus a component factory that hands its container to
 * FirestoreRegistrar.a.
 */
package androidx.compose.animation;

import androidx.compose.runtime.h_2;

import com.google.firebase.firestore.FirestoreRegistrar;

import kotlin.jvm.functions.Function2;

public final class c_2 implements com.google.firebase.components.ComponentFactory<Object> {

    public static String a(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The number goes after second, not where the parameter order puts it, so ("p", "a", 7, "b",
     * "s") builds "pab7s".
     */
    public static StringBuilder b(String prefix, String first, Integer number, String second, String suffix) {
        return new StringBuilder(prefix).append(first).append(second).append(number).append(suffix);
    }

    /**
     * o(key) is always called before j(id, block), in that order.
     */
    public static void c(int key, h_2 composer, int id, Function2 block) {
        composer.o(key);
        composer.j(id, block);
    }

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        return FirestoreRegistrar.a(container);
    }
}
