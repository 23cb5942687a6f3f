/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.compose.material3.internal;

public final class J {
}
