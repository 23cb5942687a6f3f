/*
 * Base application that builds its component through an ApplicationComponentManager and injects
 * itself as DistrictApp once, in onCreate.
 */
package com.application.zomato.gooutandroid;

import android.app.Application;

public abstract class Hilt_DistrictApp extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Holds the application's generated component.
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new DistrictAppComponent(Hilt_DistrictApp.this);
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate skip injection. The cast fails with
        // ClassCastException unless this object is a DistrictApp.
        if (!this.injected) {
            this.injected = true;
            ((DistrictApp_GeneratedInjector) this.componentManager.generatedComponent()).injectDistrictApp((DistrictApp) this);
        }
        // Running injection first means code after a subclass's super.onCreate() call already sees
        // injected fields.
        super.onCreate();
    }
}
