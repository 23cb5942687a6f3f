package com.application.zomato.gooutandroid;

import android.app.Application;

public abstract class Hilt_DistrictApp extends Application implements dagger.hilt.internal.b_2 {
    // Holds the application's generated component.
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});
    public boolean injected = false;

    @Override
    public final Object c4() {
        return this.componentManager.c4();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((DistrictApp_GeneratedInjector) this.componentManager.c4()).injectDistrictApp((DistrictApp) this);
        }
        super.onCreate();
    }
}
