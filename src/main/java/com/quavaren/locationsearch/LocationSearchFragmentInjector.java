/*
 * Declares an empty interface; it adds no members or behaviour of its own.
 */
package com.quavaren.locationsearch;

public interface LocationSearchFragmentInjector {
}
