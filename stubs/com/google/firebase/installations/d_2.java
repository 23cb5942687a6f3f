// Stands in for Firebase Installations' registration task (R8 name d_2; the step is internal): with no Firebase
// backend there is no installation to register, so b does nothing.
package com.google.firebase.installations;

public final class d_2 {
    public void b() {
    }
}
