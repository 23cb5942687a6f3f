/*
 * List row type for the chat's date range picker, carrying no data of its own.
 */
package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChatDateRangePickerViewData : UniversalRvData
