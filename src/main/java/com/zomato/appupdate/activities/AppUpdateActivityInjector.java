package com.zomato.appupdate.activities;

public interface AppUpdateActivityInjector {
}
