// Stands in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (Crashlytics is not served): a breadcrumb source
// that keeps the handlers registered with it.
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.a_2;
import com.google.firebase.crashlytics.internal.breadcrumbs.b_2;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbAnalyticsEventReceiver implements b_2 {
    public final List<a_2> a = new ArrayList<>();

    @Override
    public void a(a_2 handler) {
        a.add(handler);
    }
}
