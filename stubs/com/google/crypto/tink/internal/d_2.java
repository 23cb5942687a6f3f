// Stands in for Tink's key parser under its R8 name (a_2: the one-argument key parsing function a registered parser calls).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class d_2 {
    public interface a_2 {
        Key b(ProtoKeySerialization serialization) throws GeneralSecurityException;
    }
}
