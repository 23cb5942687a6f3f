// Stands in for Guava's Function (R8 name f_2; Guava is not on the app's class path).
package com.google.common.base;

public interface f_2 {
    Object apply(Object input);
}
