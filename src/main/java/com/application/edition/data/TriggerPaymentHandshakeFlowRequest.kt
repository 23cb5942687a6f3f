/*
 * Mutable, Serializable holder for a promo, an SDK string and a success action, where every field
 * may be null.
 */
package com.application.edition.data

import com.quavaren.snippetregistrykt.protos.PromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class TriggerPaymentHandshakeFlowRequest(
    var promoData: PromoData?,
    var sdkData: String?,
    var successAction: ActionItemData?
): Serializable
