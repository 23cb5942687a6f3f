/*
 * Member-less interface; the activity's component is cast to it.
 */
package com.application.edition.login.ui.activity;

public interface LoginActivityInjector {
}
