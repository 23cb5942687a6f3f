package com.zomato.android.zcommons.viewModels

interface AudioRecordingViewModel2
