/*
 * Serializable holder with no fields of its own; its nested BottomContainer carries one ButtonData
 * parsed from the button key.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ZMoneyBottomSheetPageData : Serializable {

    data class BottomContainer(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : Serializable
}
