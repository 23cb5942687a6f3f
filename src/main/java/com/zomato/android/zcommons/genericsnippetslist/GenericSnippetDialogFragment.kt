/*
 * Builds the dialog's arguments from GenericDialogData. Title, items and background colour become
 * the parent popup's InitModel under "init_model", and the commons-kit tag is written into the
 * same Bundle, so the parent reads its content as it would for any popup.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import com.application.edition.commons.dialogs.generic_popup.GenericPopupDialogFragment
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment

/**
 * A dialog of snippets, shown the way the generic popup shows its results.
 */
class GenericSnippetDialogFragment : GenericPopupDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: GenericDialogData, commonsKitTag: String?): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", InitModel(data.title, data.items, data.bgColor))
                    CommonsKitBottomSheetProviderFragment.setCommonsKitTag(this, commonsKitTag)
                }
            }

        /**
         * An alias that returns exactly what newInstance builds for the same data and tag.
         */
        @JvmStatic
        fun create(data: GenericDialogData, commonsKitTag: String?): GenericSnippetDialogFragment = newInstance(data, commonsKitTag)
    }
}
