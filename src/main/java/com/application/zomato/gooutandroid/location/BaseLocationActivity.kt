package com.application.zomato.gooutandroid.location

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.edition.cart.base.BusinessType
import com.application.edition.cart.base.GenericCartFragment
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.details.ui.GenericDetailsFragment
import com.application.edition.commons.details.ui.GenericDetailsInitModel
import com.application.edition.commons.details.ui.GenericDetailsPageType
import com.application.edition.commons.discovery.ui.DiscoveryFragment
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.edition.commons.utils.FragmentUtils
import com.application.edition.crystal.ui.CrystalFragment
import com.application.edition.promo.base.GenericOfferWallFragment
import com.application.zomato.eduikit.actionitem.OverlayContainerData
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsFragment
import com.application.zomato.gooutandroid.deeplink.DeeplinkUtils
import com.application.zomato.gooutandroid.edit_profile.EditProfileFragment
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import com.application.zomato.gooutandroid.home.search.SearchListFragment
import com.application.zomato.gooutandroid.profile.ProfileFragment
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingFragment
import com.application.zomato.gooutandroid.profile.support.FnfFlowType
import com.application.zomato.gooutandroid.profile.support.FnfFragment
import com.application.zomato.gooutandroid.profile.support.FnfInitModel
import com.application.zomato.gooutandroid.zmoney.ZMoneyFragment
import com.application.zomato.gooutandroid.zmoney.ZMoneyInitModel
import com.jalmevel.dining.tableBooking.EdTrBookingFragment
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.webkit.webview.ui.WebViewFragment
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel

/**
 * Stands between the deeplink activity and its base. While BaseDeeplinkActivity is out of the build (the screens
 * and click actions it names are not all written), this routes the hosts whose screens exist, as that class does, and
 * finishes on any other.
 */
abstract class BaseLocationActivity : BaseDActivity() {

    fun handleDeeplink(uri: Uri?, data: Bundle?) {
        val link = uri ?: DeeplinkUtils.extractUri(intent)
        when (link?.host) {
            "webview" -> navigate(
                WebViewFragment.newInstance(
                    WebViewFragment.InitModel(null, DeeplinkUtils.extractParams(link), data?.getString("shimmerType"))
                ),
                tag = "WebView"
            )
            "crystal" -> navigate(
                CrystalFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "init_model",
                            CrystalFragment.InitModel(
                                data?.getSerializable("deeplink_params") as? HashMap<String, String> ?: DeeplinkUtils.extractParams(link),
                                data?.getSerializable("overlay_container_data") as? OverlayContainerData
                            )
                        )
                    }
                },
                tag = "CrystalFragmentTag",
                data = data
            )
            "support" -> navigate(FnfFragment().apply {
                val flowType = when (link.getQueryParameter("flow_type")?.lowercase()) {
                    "tickets" -> FnfFlowType.TICKET
                    "share-feedback" -> FnfFlowType.SHARE_FEEDBACK
                    "faq" -> FnfFlowType.FAQ
                    "chat" -> FnfFlowType.CHAT
                    "z-money-faq" -> FnfFlowType.Z_MONEY_FAQ
                    else -> null
                }
                arguments = Bundle().apply { putSerializable("fnf_init_model", FnfInitModel(flowType, link.getQueryParameter("tab_id"))) }
            })
            "z_money_wallet" -> navigate(ZMoneyFragment().apply {
                arguments = data?.apply { putSerializable("initModel", ZMoneyInitModel(DeeplinkUtils.extractParams(link))) }
            })
            "generic_listings" -> navigate(
                GenericListingFragment.newInstance(
                    GenericListingFragment.InitModel(
                        link.getQueryParameter("layout_type"),
                        link.getQueryParameter("page_type"),
                        DeeplinkUtils.extractParams(link),
                        data?.getSerializable("api_call_on_tap_action_data") as? ApiCallOnTapActionData
                    )
                )
            )
            "table_reservation" -> navigate(
                EdTrBookingFragment.newInstance(TrBookingInitModel(DeeplinkUtils.extractParams(link))),
                "EdTrBookingFragment"
            )
            "offer_wall" -> GenericOfferWallFragment.newInstance(
                GenericOfferWallInitModel(
                    OfferWallRequest.CartData(
                        cartType = data?.getString("cart_type") ?: link.getQueryParameter("cart_type") ?: "",
                        primaryEntityId = data?.getString("primary_entity_id") ?: link.getQueryParameter("primary_entity_id") ?: ""
                    ),
                    data?.getSerializable("post_body") as? HashMap<String, String>
                )
            ).let { navigate(it, tag = it.tag) }
            "experience" -> navigate(GenericDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "generic_details_init_model",
                        GenericDetailsInitModel(GenericDetailsPageType.EXPERIENCE, DeeplinkUtils.extractParams(link))
                    )
                }
            })
            "cart" -> navigate(GenericCartFragment().apply {
                arguments = Bundle().apply {
                    putString("cart_type", link.getQueryParameter("cart_type"))
                    putString("primary_entity_id", link.getQueryParameter("primary_entity_id"))
                    putString("postback_params", link.getQueryParameter("postback_params"))
                    putString("business_type", "${BusinessType.GENERIC}")
                    putSerializable("deeplink_params", DeeplinkUtils.extractParams(link))
                }
            }, tag = "GenericCartFragment")
            "discovery" -> navigate(DiscoveryFragment().apply {
                arguments = Bundle().apply {
                    putString("page_type", link.getQueryParameter("page_type"))
                    putString("layout_type", link.getQueryParameter("layout_type"))
                    putString("deeplink_filters", link.getQueryParameter("deeplink_filters"))
                    putSerializable("deeplink_params", DeeplinkUtils.extractParams(link))
                }
            })
            "edit_profile" -> add(EditProfileFragment())
            "side_menu" -> add(ProfileFragment())
            "notification_settings" -> add(NotificationSettingFragment())
            "open_account_settings" -> add(AccountSettingsFragment())
            "search" -> navigate(SearchListFragment.newInstance(), tag = SearchListFragment.TAG)
            else -> finish()
        }
    }

    private fun add(fragment: Fragment) =
        FragmentUtils.addFragment(fragmentManager = supportFragmentManager, fragment = fragment, animate = false)
}
