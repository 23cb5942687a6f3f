// Stands in for Firebase Crashlytics' AnalyticsDeferredProxy (R8 name a_2; Crashlytics is not served): the breadcrumb
// source in use, the handlers kept while it is disabled, and the analytics event logger.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public volatile com.google.firebase.crashlytics.internal.analytics.c_2 a;
    public volatile com.google.firebase.crashlytics.internal.breadcrumbs.b_2 b = new DisabledBreadcrumbSource();
    public final List<com.google.firebase.crashlytics.internal.breadcrumbs.a_2> c = new ArrayList<>();
}
