/*
 * Hosts one wallet page in a container built in code. createIntent packs the page type and query
 * parameters into an InitModel extra and puts the service type in a second extra. onCreate reads
 * both back and adds the fragment that matches the page type; only the cart fragment receives the
 * service type.
 */
package com.zomato.walletkit.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import java.io.Serializable

class ZWalletActivity : AppCompatActivity() {

    /**
     * Serializable so it can travel as an Intent extra and as a fragment argument; pageType is the
     * only required value.
     */
    data class InitModel(
        val pageType: ZWalletPageType,
        val pageTitle: String? = null,
        val postBody: String? = null,
        val queryParams: Map<String, Any?>? = null,
        val minAmount: Double? = null,
        val source: String? = null,
        val trackId: String? = null
    ) : Serializable

    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        const val KEY_SERVICE_TYPE = "x-service-type"

        /**
         * source is taken from params only when params holds a String under "source"; a number or
         * a missing key leaves it null.
         */
        @JvmStatic
        fun createIntent(context: Context, params: HashMap<String, Any?>?, pageType: ZWalletPageType, serviceType: String?): Intent =
            Intent(context, ZWalletActivity::class.java)
                .putExtra(KEY_CONFIG, InitModel(pageType, queryParams = params, source = params?.get("source") as? String))
                .putExtra(KEY_SERVICE_TYPE, serviceType)
    }

    var initModel: InitModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.getSerializableExtra(KEY_CONFIG) as? InitModel
        // The container has no layout file, so it needs a generated id for the fragment
        // transaction to target.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        title = initModel?.pageTitle
        // The fragment is added only on a fresh start, so a recreated activity does not add a
        // second copy; a null InitModel adds no fragment at all.
        if (savedInstanceState == null && initModel?.pageType == ZWalletPageType.ADD_MONEY) {
            supportFragmentManager.beginTransaction()
                .add(container.id, ZWalletCartFragment.newInstance(initModel, intent.getStringExtra(KEY_SERVICE_TYPE)), "ZWalletCartFragment")
                .commit()
        } else if (savedInstanceState == null && initModel?.pageType == ZWalletPageType.MONEY_SETTINGS) {
            supportFragmentManager.beginTransaction()
                .add(container.id, ZWalletDashboardFragment.newInstance(initModel), "ZWalletDashboardFragment")
                .commit()
        }
    }
}
