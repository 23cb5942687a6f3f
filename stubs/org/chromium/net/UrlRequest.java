// Stands in for Cronet's UrlRequest (Cronet is not served): a request that can be cancelled; none is ever started.
package org.chromium.net;

public abstract class UrlRequest {
    public abstract void cancel();
}
