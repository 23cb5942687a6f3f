// Stands in for the Amazon Pay SDK's background service holder (R8 name a_2; not served): b runs its work.
package com.amazon.android.apay.commonlibrary.commonlib.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    public final ExecutorService b = Executors.newSingleThreadExecutor();
}
