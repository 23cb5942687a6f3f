/*
 * Declares a bottom-sheet dialog fragment that holds an optional toolbar-with-sheet binding, which
 * stays null until it is set.
 */
package com.application.edition.commons.filters

import com.application.edition.commons.databinding.ToolbarWithSheetInternalBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModalFilterBottomSheet : BottomSheetDialogFragment() {
    var binding: ToolbarWithSheetInternalBinding? = null
}
