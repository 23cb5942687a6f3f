/*
 * Routes an observed view state to the screen selected by the integer type: sheet secondary text,
 * location search results, a media preview overlay, or an OTP loading view. For any other type it
 * sets the top-up wallet button's label. Each branch casts the target and the value to what it
 * expects, so target and type must be paired to match.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import com.zomato.library.locations.address.v2.models.LocationSearchModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.commons.helpers.ActionHelper
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

class ViewStateObserver(private val target: Any?, private val type: Int) : LifecycleObserver {

    override fun onChanged(obj: Any?) {
        when (type) {
            0 -> {
                val data = obj as ZTextData
                val sheet = target as BaseGenericBottomSheet
                sheet.bottomText1.let { ZTextView ->
                    ActivityResolver.setTextData(ZTextView,data, 0, data.isClickable ?: false,data.markdownVersion, null)
                    ZTextView.gravity = data.textAlignment?.let { ActivityResolver.getTextGravity(it) } ?: Gravity.CENTER
                }
            }
            1 -> {
                val data = obj as LocationSearchModel?
                val fragment = (target as ConfirmLocationFragment)
                // Fetched, failed and cleared states go to the search controller held by the
                // fragment's callback. A fetched state with no location, and any other state, is
                // dropped.
                if(data is LocationSearchModel.LocationFetched){
                    data.location?.let { savedAddress ->
                        fragment.callbackReference?.get()?.getSearchController()?.let {
                            it.onLocationFetched(savedAddress)
                        }
                    }
                }else
                    if(data is LocationSearchModel.Failure) {
                        fragment.callbackReference?.get()?.getSearchController()?.onFailure(data)
                    } else
                        if(data == LocationSearchModel.Cleared){
                            fragment.callbackReference?.get()?.getSearchController()?.onCleared()
                        }
            }
            2 -> {
                val activity = target as MediaPreviewActivity
                activity.binding.overlay.visibility = View.VISIBLE
                // The overlay content comes from the view model, not from the emitted value.
                activity.binding.overlay.setItem(activity.viewModel.overlayData.value)
            }
            3 ->{
                val data = obj as Boolean?
                val activity = (target as NativeOTPActivity)
                // A null value leaves the keyboard and the loading view untouched; otherwise the
                // keyboard is hidden before the loader is shown or hidden.
                if(data != null) {
                    ActionHelper.hideKeyboard(activity)
                    if(data) {
                        activity.loadingView?.visibility = View.VISIBLE
                    } else {
                        activity.loadingView?.visibility = View.GONE
                    }
                }
            }
            else -> {
                val data = obj as String
                (target as TopUpWalletBinding).submitButton.setText(data)
            }
        }
    }
}
