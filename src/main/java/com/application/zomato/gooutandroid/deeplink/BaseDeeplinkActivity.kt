/*
 * Routes incoming deep links to screens inside one activity: handleDeeplink takes a Uri, or one
 * pulled from the launching intent, and may detour through login. It then picks a fragment by the
 * Uri host and fills that fragment's arguments from query parameters and the extra Bundle. Most
 * screens open through navigate, and a few are added with FragmentUtils.addFragment. Unknown
 * hosts, a missing Uri and web URLs that leave their base host finish the activity. Separately,
 * enterFullscreen pushes a YoutubeFullPageFragment and holds a strong reference to its callback,
 * which exitFullscreen clears when it removes the fragment it finds by tag.
 */
package com.application.zomato.gooutandroid.deeplink

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.application.edition.cart.base.BusinessType
import com.application.edition.cart.base.GenericCartFragment
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.base.FragmentHost
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.details.ui.GenericDetailsFragment
import com.application.edition.commons.details.ui.GenericDetailsInitModel
import com.application.edition.commons.details.ui.GenericDetailsPageType
import com.application.edition.commons.discovery.ui.DiscoveryFragment
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.edition.commons.utils.ActionCompletionListener
import com.application.edition.commons.utils.CommonsUtils
import com.application.edition.commons.utils.FragmentUtils
import com.application.edition.crystal.ui.CrystalFragment
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.paybillcart.PayBillCartFragment
import com.application.edition.promo.base.GenericOfferWallFragment
import com.application.zomato.district.R
import com.application.zomato.eduikit.actionitem.OverlayContainerData
import com.application.zomato.eduikit.base.lifecycle.LifecycleListener
import com.application.zomato.eduikit.custom.youtube.YoutubeFullPageCallback
import com.application.zomato.eduikit.custom.youtube.YoutubeFullPageFragment
import com.application.zomato.eduikit.videoutils.dispatchFragmentStates
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsFragment
import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler
import com.application.zomato.gooutandroid.edit_profile.EditProfileFragment
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsFragment
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import com.application.zomato.gooutandroid.home.search.SearchListFragment
import com.application.zomato.gooutandroid.profile.ProfileFragment
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingFragment
import com.application.zomato.gooutandroid.profile.support.FnfFlowType
import com.application.zomato.gooutandroid.profile.support.FnfFragment
import com.application.zomato.gooutandroid.profile.support.FnfInitModel
import com.application.zomato.gooutandroid.zmoney.ZMoneyFragment
import com.application.zomato.gooutandroid.zmoney.ZMoneyInitModel
import com.quavaren.locationsearch.SearchLocationFragment
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.webkit.dtwebview.DtWebViewFragment
import com.quavaren.webkit.webview.ui.WebViewFragment
import com.jalmevel.dining.tableBooking.EdTrBookingFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel
import com.zomato.dining.trBookingFlowV2.view.TrBookingActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject

/**
 * Abstract base for deep-link activities, supplying the enterFullscreen and exitFullscreen
 * overrides for FragmentHost.
 */
abstract class BaseDeeplinkActivity :
    BaseDActivity(),
    FragmentHost {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    var commonsUtils: CommonsUtils? = null

    /**
     * Set by the injector after construction, so it must not be read from property initializers;
     * reading it before injection throws.
     */
    @Inject
    lateinit var clickActionHandler: EdClickActionHandler

    var actionItemData: ActionItemData? = null

    var pendingCompletionListener: ActionCompletionListener? = null

    /**
     * Both launchers are property initializers and so register during construction, as the
     * Activity Result API requires registration before the activity reaches STARTED. This one
     * serves the login detour in handleDeeplink.
     */
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultCallback(this))

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this))

    /**
     * The fragment keeps only a WeakReference to its callback, so this field is what keeps the
     * callback reachable while the fragment is showing. Without it, addViewToContainer and
     * onBackPressed could stop reaching the caller.
     */
    private var activeFullscreenCallback: FullscreenCallback? = null

    override fun enterFullscreen(
        view: View,
        lifecycleListener: LifecycleListener?,
        exitFullscreen: () -> Unit
    ) {
        val fragment = YoutubeFullPageFragment()

        Bundle()
            .apply {
                putSerializable("youtube_data", null)
            }
            .also {
                fragment.arguments = it
            }

        navigate(fragment)

        // The callback is built after navigate and then handed to the fragment weakly, while
        // activeFullscreenCallback holds the strong reference.
        val callback = FullscreenCallback(fragment, view, exitFullscreen)
        activeFullscreenCallback = callback
        fragment.fullscreenCallback = WeakReference(callback)
        // An optional listener observes the fullscreen fragment's lifecycle, and exitFullscreen
        // unobserves that same lifecycle.
        lifecycleListener?.observe(fragment.lifecycle)
    }

    /**
     * If no fragment has the tag YoutubeFullPageFragment, nothing happens: the listener is not
     * unobserved and activeFullscreenCallback keeps its value.
     */
    override fun exitFullscreen(lifecycleListener: LifecycleListener?) {
        val fragment = supportFragmentManager.findFragmentByTag("YoutubeFullPageFragment")
        if (fragment != null) {
            lifecycleListener?.unobserve(fragment.lifecycle)
            activeFullscreenCallback = null
            supportFragmentManager.beginTransaction()
                .apply {
                    remove(fragment)
                }
                .also {
                    // commitAllowingStateLoss lets the removal go through even after state is
                    // saved, where commit would throw. executePendingTransactions runs it at once
                    // so dispatchFragmentStates sees the updated list, and any exception from
                    // either goes to CrashLogger instead of crashing.
                    it.commitAllowingStateLoss()
                    try {
                        supportFragmentManager.executePendingTransactions()
                        supportFragmentManager.dispatchFragmentStates()
                    } catch (e: Exception) {
                        CrashLogger.logException(e)
                    }
                }
        }
    }

    /**
     * Links the fullscreen fragment to the caller by giving it the caller's view for its container
     * and sending back presses to the caller's exit lambda.
     */
    private class FullscreenCallback(
        private val fragment: YoutubeFullPageFragment,
        private val view: View,
        private val exitFullscreen: () -> Unit
    ) : YoutubeFullPageCallback {
        override fun addViewToContainer() {
            // When the binding or its container is null, the view is not added.
            fragment.binding?.container?.addView(view)
        }

        override fun onBackPressed() {
            // A back press does not pop the fragment here; it runs the caller's exit lambda.
            exitFullscreen()
        }
    }

    /**
     * An explicit Uri wins over the intent's, and data carries extra values that some branches
     * prefer over query parameters.
     */
    fun handleDeeplink(uri: Uri?, data: Bundle?) {
        val uriF = uri ?: DeeplinkUtils.extractUri(intent)
        uriF?.let {
            // Links that need a signed-in user go through login first
            if (it.getQueryParameter("requires_login") == "1" &&
                (BasePreferencesManager.getString("ed_auth_token", "").isEmpty() ||
                    BasePreferencesManager.getString("ed_refresh_token", "").isEmpty())
            ) {
                // Login is required only when requires_login is exactly the string 1 and either
                // stored token is empty, so requires_login=true skips it. The Uri and Bundle ride
                // along as the extras uri and data_bundle, and the return means no screen opens in
                // this call.
                val loginIntent = LoginActivity.createIntent(this)
                loginIntent.putExtra("uri", it)
                loginIntent.putExtra("data_bundle", data)
                loginLauncher.launch(loginIntent)
                return
            }
            when (it.host) {
                "crystal" -> {
                    // A HashMap under deeplink_params in the Bundle wins. If it is missing or of
                    // another type, the as? cast yields null and the Uri's query parameters are
                    // used.
                    val map = data?.getSerializable("deeplink_params") as? HashMap<String, String>
                        ?: DeeplinkUtils.extractParams(it)
                    val overlayContainerData = data?.getSerializable("overlay_container_data") as? OverlayContainerData
                    val initModel = CrystalFragment.InitModel(
                        deeplinkParams = map,
                        overlayContainerData = overlayContainerData
                    )
                    val fragment = CrystalFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("init_model", initModel)
                        }
                    }
                    // Only this branch also passes the data Bundle to navigate.
                    navigate(fragment, tag = "CrystalFragmentTag", data = data)
                }

                "webview" -> {
                    // The init model gets no explicit URL, only the query map and an optional
                    // shimmerType from the Bundle.
                    val map = DeeplinkUtils.extractParams(it)
                    val shimmerType = data?.getString("shimmerType")
                    navigate(
                        WebViewFragment.newInstance(WebViewFragment.InitModel(null, map, shimmerType)),
                        tag = "WebView"
                    )
                }

                "dt_webview" -> navigate(
                    DtWebViewFragment.newInstance(it.getQueryParameter("url"), it.getQueryParameter("title")),
                    tag = "DtWebView"
                )

                "table_reservation" -> {
                    val map = DeeplinkUtils.extractParams(it)
                    navigate(
                        EdTrBookingFragment.newInstance(
                            TrBookingInitModel(map)
                        ),
                        "EdTrBookingFragment"
                    )
                }

                "side_menu" -> FragmentUtils.addFragment(
                    fragmentManager = supportFragmentManager,
                    fragment = ProfileFragment(),
                    animate = false
                )

                "notification_settings" -> FragmentUtils.addFragment(
                    fragmentManager = supportFragmentManager,
                    fragment = NotificationSettingFragment(),
                    animate = false
                )

                "edit_profile" -> FragmentUtils.addFragment(
                    fragmentManager = supportFragmentManager,
                    fragment = EditProfileFragment(),
                    animate = false
                )

                "edit_shortcuts" -> FragmentUtils.addFragment(
                    fragmentManager = supportFragmentManager,
                    fragment = EditShortcutsFragment(),
                    animate = false
                )

                "support" -> {
                    // flow_type is lowercased first, so FAQ and faq both give FnfFlowType.FAQ; a
                    // missing or unknown value passes null into FnfInitModel along with the
                    // optional tab_id.
                    val fnfFlowType: FnfFlowType? = when (it.getQueryParameter("flow_type")
                        ?.lowercase()) {
                        "tickets" -> FnfFlowType.TICKET
                        "share-feedback" -> FnfFlowType.SHARE_FEEDBACK
                        "faq" -> FnfFlowType.FAQ
                        "chat" -> FnfFlowType.CHAT
                        "z-money-faq" -> FnfFlowType.Z_MONEY_FAQ
                        else -> null
                    }

                    val openTabId = it.getQueryParameter("tab_id")
                    navigate(
                        FnfFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "fnf_init_model",
                                    FnfInitModel(fnfFlowType, openTabId)
                                )
                            }
                        }
                    )
                }

                "open_account_settings" -> FragmentUtils.addFragment(
                    fragmentManager = supportFragmentManager,
                    fragment = AccountSettingsFragment(),
                    animate = false
                )

                "search" -> {
                    navigate(
                        SearchListFragment.newInstance(),
                        tag = SearchListFragment.TAG
                    )
                }

                "movies" -> {
                    // path is appended as raw text to a base URL from preferences. If
                    // urlWithinBase finds the scheme or host changed, the activity finishes and
                    // returns instead of opening a page.
                    val path: String? = it.getQueryParameter("path")
                    val baseUrl = BasePreferencesManager.getString("base_url_web_view_movie", "movies.example")
                    val fullUrl = urlWithinBase(baseUrl, path) ?: run {
                        finish()
                        return
                    }
                    val map = DeeplinkUtils.extractParams(it)
                    val shimmerType = data?.getString("shimmerType")
                    navigate(
                        WebViewFragment.newInstance(WebViewFragment.InitModel(fullUrl, map, shimmerType)),
                        tag = "WebView"
                    )
                }

                "events" -> {
                    // Same flow as movies, with its own preference key and default base.
                    val path: String? = it.getQueryParameter("path")
                    val baseUrl = BasePreferencesManager.getString("base_url_web_view_events", "events.example")
                    val fullUrl = urlWithinBase(baseUrl, path) ?: run {
                        finish()
                        return
                    }
                    val map = DeeplinkUtils.extractParams(it)
                    val shimmerType = data?.getString("shimmerType")
                    navigate(
                        WebViewFragment.newInstance(WebViewFragment.InitModel(fullUrl, map, shimmerType)),
                        tag = "WebView"
                    )
                }

                "z_money_wallet" -> {
                    navigate(
                        ZMoneyFragment().apply {
                            // The init model is written into the caller's own data Bundle, which
                            // then becomes the arguments; with null data the fragment gets no
                            // arguments and no init model.
                            arguments = data?.apply {
                                putSerializable(
                                    "initModel",
                                    ZMoneyInitModel(DeeplinkUtils.extractParams(it))
                                )
                            }
                        }
                    )
                }

                "offer_wall" -> {
                    // Bundle values beat query parameters for cart_type and primary_entity_id, and
                    // when both are absent the cart data gets empty strings. post_body comes only
                    // from the Bundle and is null unless it is a HashMap.
                    val cartType = data?.getString("cart_type") ?: it.getQueryParameter("cart_type")
                    val primaryElementId = data?.getString("primary_entity_id")
                        ?: it.getQueryParameter("primary_entity_id")
                    val postBody = data?.getSerializable("post_body") as? HashMap<String, String>
                    val cartData = OfferWallRequest.CartData(
                        cartType = cartType ?: "",
                        primaryEntityId = primaryElementId ?: ""
                    )
                    val initModel = GenericOfferWallInitModel(
                        cartData = cartData,
                        postBody = postBody
                    )
                    GenericOfferWallFragment.newInstance(initModel).let {
                        navigate(
                            it,
                            tag = it.tag
                        )
                    }
                }

                "experience" -> {
                    val extractedParams = DeeplinkUtils.extractParams(it)
                    navigate(
                        GenericDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "generic_details_init_model",
                                    GenericDetailsInitModel(
                                        pageType = GenericDetailsPageType.EXPERIENCE,
                                        deeplinkFilters = extractedParams
                                    )
                                )
                            }
                        }
                    )
                }

                "pay_cart" -> {
                    // Same argument set as the cart host below, but with PayBillCartFragment and
                    // DINING_PAY; both use the tag GenericCartFragment.
                    val cartType = it.getQueryParameter("cart_type")
                    val primaryEntityId = it.getQueryParameter("primary_entity_id")
                    val postbackParams = it.getQueryParameter("postback_params")
                    val deeplinkParams = DeeplinkUtils.extractParams(it)
                    val businessType = BusinessType.DINING_PAY
                    val fragment = PayBillCartFragment().apply {
                        arguments = Bundle().apply {
                            putString("cart_type", cartType)
                            putString("primary_entity_id", primaryEntityId)
                            putString("postback_params", postbackParams)
                            putString("business_type", "$businessType")
                            putSerializable("deeplink_params", deeplinkParams)
                        }
                    }
                    navigate(
                        fragment,
                        tag = "GenericCartFragment"
                    )
                }

                "experience_booking" -> {
                    val deeplinkParams = DeeplinkUtils.extractParams(it)
                    navigate(
                        EdTrBookingFragment.newInstance(
                            TrBookingInitModel(deeplinkParams).apply {
                                // page_type is set after the link's params are copied in, so
                                // ?page_type=x still ends with the experience-booking page type.
                                map["page_type"] = TrBookingActivity.TrBookingPageType.EXPERIENCE_BOOKING.pageType
                            }
                        ),
                        "EdTrBookingFragment"
                    )
                }

                "cart" -> {
                    // Missing query parameters are stored as null strings, and the full parameter
                    // map goes in as deeplink_params.
                    val cartType = it.getQueryParameter("cart_type")
                    val primaryEntityId = it.getQueryParameter("primary_entity_id")
                    val postbackParams = it.getQueryParameter("postback_params")
                    val deeplinkParams = DeeplinkUtils.extractParams(it)
                    val fragment = GenericCartFragment().apply {
                        arguments = Bundle().apply {
                            putString("cart_type", cartType)
                            putString("primary_entity_id", primaryEntityId)
                            putString("postback_params", postbackParams)
                            putString("business_type", "${BusinessType.GENERIC}")
                            putSerializable("deeplink_params", deeplinkParams)
                        }
                    }
                    navigate(
                        fragment,
                        tag = "GenericCartFragment"
                    )
                }

                "discovery" -> {
                    // The three values are copied as raw query strings next to the map
                    // DeeplinkUtils builds from the whole Uri.
                    val pageType = it.getQueryParameter("page_type")
                    val layoutType = it.getQueryParameter("layout_type")
                    val deeplinkFilters = it.getQueryParameter("deeplink_filters")
                    val deeplinkParams = DeeplinkUtils.extractParams(it)
                    val fragment = DiscoveryFragment().apply {
                        arguments = Bundle().apply {
                            putString("page_type", pageType)
                            putString("layout_type", layoutType)
                            putString("deeplink_filters", deeplinkFilters)
                            putSerializable("deeplink_params", deeplinkParams)
                        }
                    }
                    navigate(fragment)
                }

                "generic_listings" -> {
                    // Header text and the tap action come only from the Bundle and are null when
                    // absent or of another type; the page type, layout type and params come from
                    // the Uri.
                    val apiCallOnTap = data?.getSerializable("api_call_on_tap_action_data") as? ApiCallOnTapActionData
                    val pageType = it.getQueryParameter("page_type")
                    val layoutType = it.getQueryParameter("layout_type")
                    val deeplinkParams = DeeplinkUtils.extractParams(it)
                    val initModel = GenericListingFragment.InitModel(
                        layoutType = layoutType,
                        pageType = pageType,
                        deeplinkParams = deeplinkParams,
                        headerData = data?.getSerializable("header_data") as? TextData,
                        discoveryApiCallOnTapActionData = apiCallOnTap
                    )
                    navigate(
                        GenericListingFragment.newInstance(initModel)
                    )
                }

                else -> finish()
            }
        } ?: run {
            // Reached when both the given Uri and the intent fallback are null.
            finish()
        }
    }

    private fun urlWithinBase(baseUrl: String, path: String?): String? {
        val fullUrl = "$baseUrl$path"
        val base = Uri.parse(baseUrl)
        val full = Uri.parse(fullUrl)
        return if (base.scheme == full.scheme && base.encodedAuthority == full.encodedAuthority) fullUrl else null
    }

    /**
     * Lets other code show a fragment through the same navigate path that handleDeeplink uses.
     */
    fun openFragment(fragment: Fragment) = navigate(fragment)

    /**
     * Adds location search with slide-up enter and slide-out-bottom exit animations, passing
     * animate = false, and leaves its back button enabled.
     */
    fun openLocationSearch() {
        FragmentUtils.addFragment(
            fragmentManager = supportFragmentManager,
            fragment = SearchLocationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("back_button_disabled", false)
                }
            },
            animate = false,
            enterAnim = R.anim.slide_in_up,
            exitAnim = R.anim.slide_out_bottom
        )
    }
}
