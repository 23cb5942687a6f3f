package com.zomato.ui.lib.data.action

import java.io.Serializable

class SelectCountryCodeActionData : Serializable {
    companion object {
        const val REQUEST_CODE = 1011
        const val RESULT_KEY = "select_country_code_result"
    }
}
