// Stands in for the Compose runtime's Composer under its R8 name h_2: group start (o), keyed content (j) and group end (p).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public interface h_2 {
    void o(int key);

    void j(int id, Function2 block);

    void p();
}
