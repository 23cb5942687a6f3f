/*
 * An empty interface that declares no members or methods.
 */
package com.quavaren.webkit.webview.ui;

public interface WebViewFragmentInjector {
}
