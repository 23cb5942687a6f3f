// Stands in for a Cast SDK internal (R8 name J3; Cast is not served) whose a turns a flag into the count that
// FaqMapper.sumFlags adds up: here the flag itself.
package com.google.android.gms.internal.cast;

public final class J3 {
    public static int a(int flag) {
        return flag;
    }
}
