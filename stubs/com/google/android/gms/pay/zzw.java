// Stands in for the Google Pay API's availability request builder (play-services-pay is not served).
package com.google.android.gms.pay;

public final class zzw {
    public final Request a = new Request();

    public static final class Request {
        public int a;
    }
}
