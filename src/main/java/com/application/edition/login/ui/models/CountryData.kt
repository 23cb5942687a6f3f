/*
 * Row model for the country list: server id, display name and ISD code.
 */
package com.application.edition.login.ui.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CountryData(val mCountryId: Int, val mCountryName: String?, val mIsdCode: String?) : UniversalRvData
