// Stands in for Firebase Crashlytics' BreadcrumbHandler (R8 name a_2; Crashlytics is not served).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface a_2 {
    void a(String breadcrumb);
}
