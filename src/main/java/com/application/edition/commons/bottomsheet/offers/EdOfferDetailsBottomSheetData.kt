/*
 * Serializable holder for an optional API call, so it can travel in fragment arguments.
 */
package com.application.edition.commons.bottomsheet.offers

import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import java.io.Serializable

data class EdOfferDetailsBottomSheetData(
    val apiData: ApiCallOnTapActionData? = null
) : Serializable
