// Stands in for firebase-encoders-proto's AtProtobuf (not served); a_2 is its @Protobuf annotation value.
package com.google.firebase.encoders.proto;

public final class AtProtobuf {
    public static final class a_2 {
    }
}
