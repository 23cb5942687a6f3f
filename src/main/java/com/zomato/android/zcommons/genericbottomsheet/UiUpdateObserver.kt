/*
 * Applies an observed value to a UI element, with the integer type deciding which target class is
 * expected and which update runs. Any type other than 0 to 3 treats the target as a top-up wallet
 * binding.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.zomato.android.zcommons.themeReveal.ThemeRevealRunnable
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

class UiUpdateObserver(private val target: Any?, private val type: Int) : LifecycleObserver {

    override fun onChanged(obj: Any?) {
        when (type) {
            0 -> {
                val data = obj as ZTextData
                val sheet = target as BaseGenericBottomSheet
                sheet.bottomText.let { ZTextView ->
                    ActivityResolver.setTextData(ZTextView,data)
                    // Text without an alignment is centred.
                    ZTextView.gravity = data.alignment?.let { ActivityResolver.getTextGravity(it) } ?: Gravity.CENTER
                }
            }
            1 -> {
                val activity = target as MediaPreviewActivity
                // Reads the button text from the view model, not from the emitted value.
                activity.binding.actionButton.setButtonPrimaryText(activity.viewModel.buttonText.value)
            }
            2 ->{
                (target as (Any?) -> Unit).invoke(obj)
            }
            3 -> {
                val activity = (target as NativeOTPActivity)
                // The theme reveal starts half a second after each emission, on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(ThemeRevealRunnable(activity, 1), 500)
            }
            else -> {
                // The emitted boolean is passed straight to the submit button's showLoader.
                val consumed = obj as Boolean
                (target as TopUpWalletBinding).submitButton.showLoader(null, consumed)
            }
        }
    }
}
