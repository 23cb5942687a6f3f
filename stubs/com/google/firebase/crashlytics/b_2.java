// Stands in for Firebase Crashlytics' analytics listener (R8 name b_2; Crashlytics is not served): where breadcrumb
// events (b) and Crashlytics-origin events (a) go.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.c_2;

public final class b_2 {
    public BreadcrumbAnalyticsEventReceiver b;
    public c_2 a;
}
