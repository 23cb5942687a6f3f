package com.application.edition.commons.bottomsheet.offers

import android.os.Bundle
import com.application.edition.commons.bottomsheet.GenericBottomSheet
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData

/**
 * The offer's details, fetched from its api data and shown as a generic bottom sheet.
 */
class EdOfferDetailsBottomSheet : GenericBottomSheet() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (arguments?.getSerializable("init_model") as? EdOfferDetailsBottomSheetData)?.let {
            requireArguments().putSerializable("init_model", GenericBottomSheetData(api_data = it.apiData))
        }
        super.onCreate(savedInstanceState)
    }
}
