// Stands in for Firebase Installations' registration task (R8 name d_2; the step is internal): with no Firebase
// backend there is no installation to register, so b only records that it ran.
package com.google.firebase.installations;

public final class d_2 {
    public boolean a;

    public void b() {
        a = true;
    }
}
