package com.application.zomato.gooutandroid;

/**
 * View-model component. It lists no view-model injectors of its own.
 */
public abstract class DistrictApp_HiltComponents$ViewModelC implements dagger.hilt.android.internal.lifecycle.c_2.b_2,
        dagger.hilt.internal.a_2 {}
