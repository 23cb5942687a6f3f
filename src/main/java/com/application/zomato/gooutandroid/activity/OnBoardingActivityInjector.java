/*
 * Its single method is what Hilt_OnBoardingActivity calls, once, to inject an OnBoardingActivity.
 */
package com.application.zomato.gooutandroid.activity;

public interface OnBoardingActivityInjector {
  void inject(OnBoardingActivity onBoardingActivity);
}
