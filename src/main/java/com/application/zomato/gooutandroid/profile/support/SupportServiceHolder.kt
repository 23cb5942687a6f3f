package com.application.zomato.gooutandroid.profile.support

import javax.inject.Inject

/**
 * Holder for injecting [SupportApiService].
 *
 */
class SupportServiceHolder @Inject constructor(
    val service: SupportApiService
)
