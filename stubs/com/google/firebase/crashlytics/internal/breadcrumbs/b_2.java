// Stands in for Firebase Crashlytics' BreadcrumbSource (R8 name b_2; Crashlytics is not served).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface b_2 {
    void a(a_2 handler);
}
