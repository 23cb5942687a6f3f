/*
 * Contract through which an AppUpdateActivity instance is handed over to have its dependencies
 * filled in.
 */
package com.zomato.appupdate.activities;

public interface AppUpdateActivityInjector {
    void injectAppUpdateActivity(AppUpdateActivity appUpdateActivity);
}
