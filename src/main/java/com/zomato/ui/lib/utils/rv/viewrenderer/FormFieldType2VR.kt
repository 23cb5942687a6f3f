package com.zomato.ui.lib.utils.rv.viewrenderer

/** The form field (type 2) renderer's payloads; FormFieldViewRenderer draws them. */
class FormFieldType2VR {
    sealed class Payload {
        data class ValidationState(val showError: Boolean) : Payload()
    }
}
