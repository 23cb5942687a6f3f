/*
 * Shows a full-screen, non-cancellable bottom sheet whose only button opens an update URL.
 * onCreate sets the theme before the dialog is built. onCreateDialog then returns a dialog that
 * draws edge to edge on a black window background. onViewCreated blocks every way of cancelling
 * the sheet, reads the URL that AppStartHelperVM saved, and stretches and expands the sheet to the
 * screen height. The button hands the URL and this fragment to ClickHandler with id 0.
 */
package com.application.zomato.gooutandroid.app_update

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.WindowCompat

import com.application.zomato.district.R
import com.application.zomato.gooutandroid.databinding.FragmentUpdateBlockerBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * This class is used to show the bottom sheet that blocks the user until he
 * has the latest version of the district app.
 * It is non-dismissible and its button asks the user to update the app.
 * The update url is read from preferences, falling back to the Play Store listing.
 */
class UpdateBlockerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Used only when the "play_store_url" preference has no stored value.
     */
    private val playStoreUrl = "https://play.google.com/store/apps/details?id=com.application.zomato.district"
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUpdateBlockerBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.let {
                    // Lets content draw behind the status and navigation bars.
                    WindowCompat.setDecorFitsSystemWindows(it, false)
                    it.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                }
                // Clearing fitsSystemWindows on the Material container views stops them from
                // adding inset padding back around the sheet.
                findViewById<View>(R.id.container)?.fitsSystemWindows = false
                findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.EdBottomSheetTheme
        // This must run in onCreate, because onCreateDialog reads theme afterwards and the custom
        // dialog would otherwise miss EdBottomSheetTheme.
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateBlockerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off dismissal by the back button and by tapping outside the sheet.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val finalUrl = BasePreferencesManager.getString("play_store_url", playStoreUrl)
        binding.btnUpdate.setOnClickListener(ClickHandler(0, finalUrl, this))
        val parsedView = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        parsedView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The !! throws if the dialog or its design_bottom_sheet view is absent.
        val behavior = BottomSheetBehavior.from(parsedView!!)
        // Setting the peek height to the full screen height, forcing the expanded state and
        // turning off hiding keeps the sheet from collapsing or being dragged away.
        behavior.peekHeight = resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
    }

    companion object
}
