/*
 * Declares an empty interface; it adds no members or behaviour of its own.
 */
package com.quavaren.webkit.dtwebview;

public interface DTWebViewFragmentInjector {
}
