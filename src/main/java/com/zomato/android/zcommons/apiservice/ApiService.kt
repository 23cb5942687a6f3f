package com.zomato.android.zcommons.apiservice

// The commons kit's Retrofit service; the recording view model is handed one and calls nothing on it.
interface ApiService
