/*
 * Counts down on timer once a second; starting again cancels the running count.
 */
package com.zomato.android.zcommons.otpBottomSheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtpBottomSheetViewModel : ViewModel() {

    val timer = MutableLiveData<Long>()

    private var timerJob: Job? = null

    fun startTimer(seconds: Long) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // With 3 it posts 3, 2, 1 one second apart, then -1 a second later; 0 or less posts -1
            // at once.
            for (left in seconds downTo 1) {
                timer.value = left
                delay(1000)
            }
            timer.value = -1L
        }
    }
}
