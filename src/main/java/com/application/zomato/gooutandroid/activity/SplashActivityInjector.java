/*
 * Empty interface declaring no methods; it serves only as a cast target type.
 */
package com.application.zomato.gooutandroid.activity;

public interface SplashActivityInjector {
}
