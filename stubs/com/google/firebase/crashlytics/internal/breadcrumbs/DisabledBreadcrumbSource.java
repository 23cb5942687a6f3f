// Stands in for Firebase Crashlytics' DisabledBreadcrumbSource (Crashlytics is not served): it registers no handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements b_2 {
    @Override
    public void a(a_2 handler) {
    }
}
