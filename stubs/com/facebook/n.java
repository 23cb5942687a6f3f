// Stands in for Facebook's batch progress report (R8 name n; the SDK keeps it internal): the batch a and its progress
// b of c bytes.
package com.facebook;

public final class n {
    public final GraphRequestBatch a;
    public final long b;
    public final long c;

    public n(GraphRequestBatch batch, long progress, long maxProgress) {
        this.a = batch;
        this.b = progress;
        this.c = maxProgress;
    }
}
