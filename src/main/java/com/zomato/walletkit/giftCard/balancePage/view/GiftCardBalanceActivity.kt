/*
 * Hosts the gift card claim page in a container built in code. Both intent builders carry a page
 * type, an InitModel and a service type. onCreate adds a GiftCardClaimFragment only for the
 * claim_page type and only when there is no saved state. It copies the InitModel and service type
 * into the fragment's arguments under the same keys that the fragment reads.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.walletkit.PostBodyParser

class GiftCardBalanceActivity : AppCompatActivity() {

    companion object {
        const val KEY_PAGE_TYPE = "page_type"
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_SERVICE_TYPE = "KeyCommonsTag"

        /**
         * postBody is parsed here, so a blank or invalid body gives an InitModel with empty
         * params. Any pageType other than claim_page leaves the screen empty.
         */
        @JvmStatic
        fun createIntent(context: Context, postBody: String?, pageType: String, serviceType: String?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java)
                .putExtra(KEY_PAGE_TYPE, pageType)
                .putExtra(KEY_INIT_MODEL, GiftCardClaimFragment.InitModel(postBodyParams = HashMap(PostBodyParser.parse(postBody))))
                .putExtra(KEY_SERVICE_TYPE, serviceType)

        /**
         * This builder always asks for the claim page, with the caller's InitModel passed as is.
         */
        @JvmStatic
        fun createIntentWithModel(context: Context, initModel: GiftCardClaimFragment.InitModel, serviceType: String?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java)
                .putExtra(KEY_PAGE_TYPE, "claim_page")
                .putExtra(KEY_INIT_MODEL, initModel)
                .putExtra(KEY_SERVICE_TYPE, serviceType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // Skipped on recreation, when the fragment manager restores its own fragments, so a second
        // copy is not added.
        if (savedInstanceState == null && intent.getStringExtra(KEY_PAGE_TYPE) == "claim_page") {
            val fragment = GiftCardClaimFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(KEY_INIT_MODEL, intent.getSerializableExtra(KEY_INIT_MODEL))
                    it.putString(KEY_SERVICE_TYPE, intent.getStringExtra(KEY_SERVICE_TYPE))
                }
            }
            supportFragmentManager.beginTransaction().add(container.id, fragment, "GiftCardClaimFragment").commit()
        }
    }
}
