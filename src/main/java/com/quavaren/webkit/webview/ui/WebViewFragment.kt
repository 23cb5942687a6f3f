/*
 * Hosts a web page in a WebView and connects it to native screens. newInstance stores an InitModel
 * in the arguments, and parsingHandler reads the URL from it. onViewCreated configures the
 * WebView, registers three bridges on one JavaScript interface, then calls loadPage. Bridge
 * requests that need another screen go through launchResolved to one of the activity-result
 * launchers, and the callbacks waiting on those results are kept in the view model. The no content
 * view shows the loading or error state, and a delayed runnable on the root view bounds each load
 * and reload.
 */
package com.quavaren.webkit.webview.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.K
import com.application.zomato.eduikit.ncv.NoContentView
import com.quavaren.webkit.bridges.WebBridgeInterface
import com.quavaren.webkit.bridges.httpRequest.HttpRequestBridge
import com.quavaren.webkit.bridges.offerWall.FragmentWithCouponWall
import com.quavaren.webkit.bridges.offerWall.OfferWallBridge
import com.quavaren.webkit.bridges.offerWall.OfferWallBridgeParams
import com.quavaren.webkit.bridges.offerWall.OfferWallCouponCallback
import com.quavaren.webkit.bridges.payments.PaymentBridgePayload
import com.quavaren.webkit.bridges.payments.PaymentsHelper
import com.quavaren.webkit.databinding.FragmentWebViewBinding
import com.quavaren.webkit.webview.utils.WebViewParsingHandler
import com.quavaren.webkit.webview.vm.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.ref.WeakReference

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(), FragmentWithCouponWall {

    companion object {
        private const val INIT_MODEL = "init_model"
        /**
         * A 30-second delay after which loadTimeout runs unless it has been removed; loadPage and
         * reloadPage each restart it.
         */
        private const val LOAD_TIMEOUT_MILLIS = 30_000L

        @JvmStatic
        fun newInstance(initModel: InitModel): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply {
                putSerializable(INIT_MODEL, initModel)
            }
        }
    }

    data class InitModel(
        val url: String?,
        val deeplinkParams: HashMap<String, String>?,
        val shimmerType: String?
    ) : Serializable

    private val webViewViewModel: WebViewViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while the view is gone.
     */
    var binding: FragmentWebViewBinding? = null

    var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    val parsingHandler: WebViewParsingHandler by lazy {
        // Lazy, so the arguments are read on first use, after newInstance has set them. A missing
        // or mismatched model casts to null and yields a null url, which loadPage shows as an
        // error.
        WebViewParsingHandler(arguments?.getSerializable(INIT_MODEL) as? InitModel)
    }

    /**
     * The launchers are registered while the fragment is constructed, because the Activity Result
     * API requires registration before the fragment is created; calling registerForActivityResult
     * once the lifecycle has started throws IllegalStateException.
     */
    val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FileChooserResultHandler(this))

    private val offerWallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OfferWallResultHandler(this))

    private val httpRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HttpRequestResultHandler(this))

    private val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            paymentsHelper.handleActivityResult(PaymentsHelper.REQUEST_CODE, result.resultCode, result.data)
        }

    /**
     * Payment screens start through launchResolved, so an intent that no activity matches throws
     * ActivityNotFoundException instead of launching.
     */
    private val paymentsHelper = PaymentsHelper { launchResolved(paymentLauncher, it) }

    /**
     * Posted on the root view by loadPage and reloadPage. The same instance is removed before each
     * post, so at most one is pending.
     */
    private val loadTimeout = WebViewRunnable(this, 0)

    fun getViewModel(): WebViewViewModel = webViewViewModel

    fun getPaymentsHelper(): PaymentsHelper = paymentsHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, K(this))
        val webView = binding?.webView ?: return
        // JavaScript must be on for the page to call the bridge interface added below, and DOM
        // storage gives the page localStorage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClientImpl(this)
        webView.webChromeClient = FileChooserChromeClient(this)

        // The lambda opens a login activity by class name with is_callback_needed set, and its
        // result goes to the handler of httpRequestLauncher.
        val httpRequestBridge = HttpRequestBridge({
            launchResolved(
                httpRequestLauncher,
                Intent().setClassName(view.context, "com.application.edition.login.ui.activity.LoginBottomSheetActivity")
                    .putExtra("is_callback_needed", true)
            )
        })
        // Stored in the view model, which outlives the view across configuration changes.
        webViewViewModel.httpRequestCallback = httpRequestBridge
        // The web view is held weakly, so the bridge does not keep it alive after onDestroyView
        // destroys it. Posting through webView.post keeps the hide on the main thread, whatever
        // thread calls the first lambda. The last lambda reports the insets in dp: a top inset of
        // 75 px at density 3.0 gives 25, and toInt drops any fraction.
        val bridgeInterface = WebBridgeInterface(
            WeakReference(webView),
            viewLifecycleOwner.lifecycleScope,
            { webView.post(WebViewRunnable({ binding?.noContentView?.setState(NoContentView.NCVState.Hidden) }, 1)) }
        ) {
            val density = resources.displayMetrics.density
            intArrayOf((webViewViewModel.topInset / density).toInt(), (webViewViewModel.bottomInset / density).toInt())
        }
        bridgeInterface.register(OfferWallBridge(WeakReference(this)), OfferWallBridgeParams::class.java)
        bridgeInterface.register(paymentsHelper, PaymentBridgePayload::class.java)
        bridgeInterface.register(httpRequestBridge, HttpRequestBridge.Params::class.java)
        // Exposes the bridge to page scripts as a global object named WebBridgeInterface.NAME. It
        // takes effect on the next page load, which loadPage below starts.
        webView.addJavascriptInterface(bridgeInterface, WebBridgeInterface.NAME)

        binding?.noContentView?.setActionListener(null, NoContentViewListener(this))
        loadPage()
    }

    /**
     * The error view comes up when there is no URL, and when the page has not reported ready
     * within [LOAD_TIMEOUT_MILLIS].
     */
    private fun loadPage() {
        val url = parsingHandler.url
        if (url.isNullOrEmpty()) {
            binding?.noContentView?.setState(NoContentView.NCVState.TypeError())
            return
        }
        binding?.noContentView?.setState(NoContentView.NCVState.Loading)
        binding?.webView?.loadUrl(url)
        // Removing the runnable before posting restarts the countdown rather than leaving an
        // earlier one pending.
        binding?.root?.removeCallbacks(loadTimeout)
        binding?.root?.postDelayed(loadTimeout, LOAD_TIMEOUT_MILLIS)
    }

    fun reloadPage() {
        // WebView.url is null before any load and once the binding is gone. loadPage then either
        // starts the first load or shows the error state again.
        if (binding?.webView?.url == null) {
            loadPage()
        } else {
            binding?.noContentView?.setState(NoContentView.NCVState.Loading)
            binding?.webView?.reload()
            binding?.root?.removeCallbacks(loadTimeout)
        binding?.root?.postDelayed(loadTimeout, LOAD_TIMEOUT_MILLIS)
        }
    }

    override fun openCouponWall(params: OfferWallBridgeParams, callback: OfferWallCouponCallback) {
        // The callback is stored before launching, so it is in place whenever the result arrives.
        webViewViewModel.offerWallCallback = callback
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("edition://offer_wall")).apply {
            // Limits the intent to this app's own package, so only its own screens can answer the
            // deep link.
            context?.let { setPackage(it.packageName) }
            putExtra("cart_type", params.cartType)
            putExtra("primary_entity_id", params.primaryEntityId)
            putExtra("post_body", params.postBody)
        }
        try {
            launchResolved(offerWallLauncher, intent)
        } catch (e: ActivityNotFoundException) {
            // Clears the stored callback and answers it at once with no coupon and false, since no
            // activity will return a result.
            webViewViewModel.offerWallCallback = null
            callback.onCouponResult(null, null, false)
        }
    }

    /**
     * Throws ActivityNotFoundException when no screen of the build answers the intent, so the
     * waiting bridge call is answered at once.
     */
    private fun launchResolved(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        // resolveActivity with flags 0 checks for a matching activity before launching.
        // requireContext throws IllegalStateException if the fragment is detached.
        if (requireContext().packageManager.resolveActivity(intent, 0) == null) {
            throw ActivityNotFoundException(intent.toString())
        }
        launcher.launch(intent)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, to release its resources; after
        // this, calls through binding?. do nothing.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
