// Stands in for gRPC Android's network monitor (R8 name b_2; gRPC is not served): a_2 is told the network changed (k).
package io.grpc.android;

public final class b_2 {
    public interface a_2 {
        void k();
    }
}
