// Stands in for the Google Pay API's save-passes request builder (play-services-pay is not served).
package com.google.android.gms.pay;

public final class zzcb {
    public final Request a = new Request();

    public static final class Request {
        public String b;
    }
}
