/*
 * Hilt_HomeListFragment casts its generated component to this to inject each fragment once.
 */
package com.application.zomato.gooutandroid.home.homelist;

public interface HomeListFragmentInjector {
  void inject(HomeListFragment homeListFragment);
}
