/*
 * Empty class with no members, state or behaviour.
 */
package androidx.compose.foundation.layout;

public final class D0 {
}
