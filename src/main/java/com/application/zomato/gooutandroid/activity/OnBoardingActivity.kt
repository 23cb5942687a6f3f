package com.application.zomato.gooutandroid.activity

import android.os.Bundle
import com.application.zomato.gooutandroid.onboarding.OnboardingFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened after a first sign-in: the user picks the categories they like.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) navigate(OnboardingFragment())
    }
}
