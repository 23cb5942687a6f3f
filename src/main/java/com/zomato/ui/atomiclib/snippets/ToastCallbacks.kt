package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

interface ToastCallbacks {
    interface ToastListener {
        fun onButtonClicked(toastData: ToastType2ActionData, buttonData: ButtonData?)
    }
}
