package com.zomato.dining.utils

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

open class Base360Activity : AppCompatActivity() {

    fun handleClickActions(actionItemData: ActionItemData?) {
        if (isFinishing || isDestroyed) return
        AppContextHolder.communicator.handleClickAction(this, actionItemData)
    }
}
