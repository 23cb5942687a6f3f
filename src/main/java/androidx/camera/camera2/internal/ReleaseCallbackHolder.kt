/*
 * One object serves four callback interfaces, and each one casts the same target to a different
 * type. Only the method that matches the target's actual type can run without a
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

/** Shared callback object whose meaning depends on which interface is invoked on [target]. */
public class ReleaseCallbackHolder(@JvmField val target: Any?) :
    CallbackToFutureAdapter.Resolver<Void>,
    AFd1cSDK,
    ClickHandler,
    androidx.arch.core.util.Function<Boolean, Int> {

    override fun apply(result: Boolean?): Int {
        val viewModel = target as ConfirmLocationViewModel
        // Returns 0 without a network, -1 when the load state is NO_CONTENT, and 1 otherwise. The
        // network check comes first, so being offline always gives 0.
        return if (!NetworkUtils.isNetworkAvailable()) {
            0
        } else if (viewModel.loadStateData.d() == LoadState.NO_CONTENT) {
            -1
        } else {
            1
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>?): Any? {
        val camera = target as Camera2CameraImpl
        androidx.core.util.h_2.f(
            "Camera can only be released once, so release completer should be null on creation.",
            camera.t == null
        )
        // The completer is kept on the camera, and CallbackToFutureAdapter uses the returned
        // string to describe the future.
        camera.t = completer
        return "Release[camera=" + camera + "]"
    }

    override fun onClick(v: View?) {
        GenericFormBottomSheetVMImpl.handleClick(target as GenericFormBottomSheetVMImpl)
    }

    /**
     * Forwards the response unchanged, including a null response.
     */
    override fun onRemoteConfigUpdateFinished(response: AFe1zSDK?) {
        AFa1dSDK.b(target as AFa1dSDK, response)
    }
}
