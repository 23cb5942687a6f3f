/*
 * Shows an alert sheet from alertData: a title, a subtitle and up to two buttons, each button
 * hidden when its data is null. Taps go to PrimaryActionClickListener and
 * SecondaryActionClickListener, each given this sheet. The nested interface declares one callback
 * per button, each receiving the sheet.
 */
package com.application.edition.commons.bottomsheet.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.application.edition.commons.databinding.EdAlertBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.setTextData

class AlertBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read only in onViewCreated, so alertData must be set before the sheet's view is created.
     */
    var alertData: AlertBottomSheetData? = null
    var interaction: AlertBottomSheetInteraction? = null

    private var binding: EdAlertBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EdAlertBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.setTextData(alertData?.title)
            subtitle.setTextData(alertData?.subtitle)
            primaryButton.setButtonData(alertData?.primaryButton)
            primaryButton.visibility = if (alertData?.primaryButton == null) View.GONE else View.VISIBLE
            secondaryButton.setButtonData(alertData?.secondaryButton)
            secondaryButton.visibility = if (alertData?.secondaryButton == null) View.GONE else View.VISIBLE
            primaryButton.setOnClickListener(PrimaryActionClickListener(this@AlertBottomSheet, 0))
            secondaryButton.setOnClickListener(SecondaryActionClickListener(this@AlertBottomSheet, 0))
        }
    }

    fun showSheet(fragmentManager: FragmentManager, tag: String?) = show(fragmentManager, tag)

    /**
     * Dismisses even after the host has saved its state, when a plain dismiss would throw.
     */
    fun dismissSheet() = dismissAllowingStateLoss()

    companion object {
        interface AlertBottomSheetInteraction {
            fun onPrimaryButtonClicked(bottomSheet: AlertBottomSheet)
            fun onSecondaryButtonClicked(bottomSheet: AlertBottomSheet)
        }
    }
}
