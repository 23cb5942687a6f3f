/*
 * Hilt_OnboardingFragment casts its generated component to this type during inject.
 */
package com.application.zomato.gooutandroid.onboarding;

public interface OnboardingFragmentInjector {
}
