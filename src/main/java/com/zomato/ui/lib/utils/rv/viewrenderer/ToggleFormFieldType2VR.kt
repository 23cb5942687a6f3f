/*
 * Error payload; a null errorText clears the matching input's error.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class ToggleFormFieldType2VR {
    sealed class Payload {
        data class ErrorState(val errorText: String?, val inputFieldId: String?) : Payload()
    }
}
