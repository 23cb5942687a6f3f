// Stands in for a Robolectric-instrumented class (R8 name n) whose $$robo$getData() is looked up by method handle.
package org.robolectric.internal.bytecode;

public abstract class n {
    public abstract Object $$robo$getData();
}
