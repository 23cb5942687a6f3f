/*
 * One observer serves two LiveData sources, chosen by kind. With 0, owner, target and data are the
 * cart view model, a tracking MediatorLiveData and a token; otherwise they are an address field
 * view holder, its field view model and a focus flag. Arguments that don't match the kind fail at
 * the casts.
 */
package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel

class ZomatoPayCartCallback(
    private val kind: Int,
    private val owner: Any?,
    private val target: Any?,
) : LifecycleObserver {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as ZomatoPayV3CartViewModelImpl
                val trackingLiveData = target as MediatorLiveData<Any?>
                val token = data as String?
                viewModel.pageStateLD.value = 1
                token?.let {
                    val normalizedToken =
                        it.takeIf { value -> value.isNotEmpty() }
                    normalizedToken?.let { tokenValue ->
                        viewModel.tokenLD.value = tokenValue
                    }
                }
                trackingLiveData.setValue(null)
            }
            else -> {
                val isFocused = data as Boolean?
                val focusModel = owner as AddressFieldViewHolder
                if (isFocused == true) {
                    // Dropping pending callbacks first means a quick burst of focus events scrolls
                    // once, 400 ms after the last.
                    focusModel.handler.removeCallbacksAndMessages(null)
                    focusModel.handler.postDelayed({ focusModel.scrollToField() }, 400L)
                    val fieldViewModel = target as AddressFieldViewModel?
                    fieldViewModel?.field?.isFocused?.value = false
                }
            }
        }
    }
}
