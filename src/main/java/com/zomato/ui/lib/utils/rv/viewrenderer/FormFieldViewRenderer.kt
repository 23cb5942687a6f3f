package com.zomato.ui.lib.utils.rv.viewrenderer

class FormFieldViewRenderer {
    sealed class Payload {
        data class FocusInputField(val inputFieldId: String?) : Payload()
        data class PhotoUploadedData(val contactDetails: Pair<String, String>, val phoneFieldId: String, val nameFieldId: String) : Payload()
    }
}
