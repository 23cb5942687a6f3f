/*
 * Declares the single injection entry point that receives a DistrictApp instance.
 */
package com.application.zomato.gooutandroid;

public interface AppInjector {
  void inject(DistrictApp district);
}
