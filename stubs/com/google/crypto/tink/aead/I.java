// Stands in for Tink's XChaCha20Poly1305 proto serialization under its R8 name: a() maps a key's output prefix to its variant (private in Tink).
package com.google.crypto.tink.aead;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

public final class I {
    public static XChaCha20Poly1305Parameters.Variant a(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return XChaCha20Poly1305Parameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return XChaCha20Poly1305Parameters.Variant.CRUNCHY;
            case RAW:
                return XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
