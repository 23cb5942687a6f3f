/*
 * Empty interface with no methods, usable only as a type to cast to.
 */
package com.application.zomato.gooutandroid.activity;

public interface MainActivityInjector {
}
