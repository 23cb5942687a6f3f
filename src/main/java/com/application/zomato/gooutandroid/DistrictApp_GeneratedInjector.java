/*
 * Hilt component interface whose one method takes the DistrictApp instance to inject.
 */
package com.application.zomato.gooutandroid;

public interface DistrictApp_GeneratedInjector {
  void injectDistrictApp(DistrictApp districtApp);
}
