package androidx.compose.animation;

import androidx.compose.runtime.ComposerImpl;

import com.google.firebase.firestore.FirestoreRegistrar;

import kotlin.jvm.functions.Function2;

public final class c_2 implements com.google.firebase.components.e_2 {

    /**
     * A null value appends as "null", so the prefix is always kept.
     */
    public static String a(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The second string goes before the number despite the parameter order: ("a","b",3,"c","d")
     * gives "abc3d".
     */
    public static StringBuilder b(String prefix, String first, Integer number, String second, String suffix) {
        return new StringBuilder(prefix).append(first).append(second).append(number).append(suffix);
    }

    public static void c(int key, ComposerImpl composer, int id, Function2 block) {
        composer.o(key);
        composer.j(id, block);
    }

    /**
     * Creation goes through FirestoreRegistrar.a with the given container.
     */
    @Override
    public final Object e(com.google.firebase.components.t container) {
        return FirestoreRegistrar.a(container);
    }
}
