// Stands in for a Bouncy Castle crypto type (R8 name h_2; Bouncy Castle is not on the app's class path).
package org.bouncycastle.crypto;

public interface h_2 {
}
