/*
 * Drives OpenCelebrationsFlowFragment inside an AppCompatActivity, using data that has a title and
 * an action button but no showcase animations. The button resolves its open_add_money action into
 * a ZWalletActivity start that carries the service type given to newInstance. A tap on the
 * showcase hides the button holder and removes the fragment.
 */
package com.zomato.walletkit.celebrationsFlow

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OpenCelebrationsFlowFragmentTest {

    @Test
    fun withoutShowcaseAnimationsTheTapOnTheShowcaseEndsTheFlowAndTheButtonResolvesItsAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = ButtonData().apply {
            text = "Add money"
            clickAction = ActionItemData("open_add_money", BaseWalletKitPageData("{}"))
        }
        val fragment = OpenCelebrationsFlowFragment.newInstance(
            OpenCelebrationsFlowData(title = TextData("Gift card added"), button = button),
            "gift_card_7"
        )
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper for a second lets posted entry work finish before visibility is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(View.VISIBLE, fragment.showcaseView?.visibility)
        assertEquals(View.GONE, fragment.animationView1?.visibility)

        fragment.actionButton?.button?.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ZWalletActivity::class.java.name, intent.component?.className)
        assertEquals("gift_card_7", intent.getStringExtra(ZWalletActivity.KEY_SERVICE_TYPE))

        fragment.showcaseView?.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After the showcase tap the button holder goes INVISIBLE and the fragment is no longer
        // added.
        assertEquals(View.INVISIBLE, fragment.buttonHolder?.visibility)
        assertFalse(fragment.isAdded)
    }
}
