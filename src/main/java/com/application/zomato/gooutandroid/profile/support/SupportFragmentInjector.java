/*
 * Empty interface that Hilt_FnfFragment casts its generated component to.
 */
package com.application.zomato.gooutandroid.profile.support;

public interface SupportFragmentInjector {
}
