/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.ui.graphics.layer;

public final class E {}
