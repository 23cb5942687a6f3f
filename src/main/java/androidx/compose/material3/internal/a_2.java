/*
 * Adapts a Kotlin function to a lifecycle observer. On each lifecycle state change it passes only
 * the event to the stored function and drops the owner.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class a_2 implements androidx.lifecycle.LifecycleEventObserver {

    public final Function1 a;

    public a_2(Function1 onEvent) {
        this.a = onEvent;
    }

    @Override // androidx.lifecycle.s
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
        this.a.invoke(event);
    }
}
