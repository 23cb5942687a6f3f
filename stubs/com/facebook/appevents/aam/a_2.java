// Stands in for the Facebook SDK's private automatic advanced-matching start task (R8 name a_2): hands on to
// MetadataIndexer.enable(), which loads the matching rules on the SDK's executor.
package com.facebook.appevents.aam;

public final class a_2 implements Runnable {
    @Override
    public void run() {
        MetadataIndexer.enable();
    }
}
