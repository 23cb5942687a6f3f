package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton

interface ZomatoPayV3CartViewModel {
    val pageStateLD: LiveData<Int>
    val headerLD: LiveData<ZomatoPayV3HeaderData?>
    val cartButtonLD: LiveData<GenericCartButton.GenericCartButtonData?>
    val combinedStatusLD: MediatorLiveData<Any?>
    fun setExtraParams(params: Map<String, String>)
    fun setInputAmount(amount: String?)
    fun loadCart()
    fun placeOrder()
}
