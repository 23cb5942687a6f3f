/*
 * Runs the cart fragment inside a BaseCommonsActivity against StandInServer. open() themes the
 * activity before setup, adds the fragment with its init model into the content view, and returns
 * both. The first test follows the page from loading, through entering an amount and a pending
 * payment, to a retry that places a second order. The second test checks back handling:
 * CartBackPressListener declines when no listener is set, a set listener intercepts back, and once
 * the fragment is removed the activity finishes.
 */
package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.view.View
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        // Initialised with the application before any fragment is created.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    private fun open(): Pair<BaseCommonsActivity, ZomatoPayV3CartFragment> {
        val controller = Robolectric.buildActivity(BaseCommonsActivity::class.java)
        // The theme is set on the activity before setup, so the Material views in the fragment
        // inflate under a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = ZomatoPayV3CartFragment().apply {
            // The fragment reads its init model from the init_model argument.
            arguments = Bundle().apply { putSerializable("init_model", ZomatoPayV3InitModel("42")) }
        }
        // commitNow attaches the fragment synchronously, so its binding and view model exist when
        // open() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun theCartShowsTheRestaurantThenItsAmountAndAnUnpaidPaymentCanBeRetried() {
        val (_, fragment) = open()
        // Waits until the page load has filled in the header.
        waitFor { fragment.binding.title.text.toString() == "Pay bill" }
        assertEquals("Restaurant 42", fragment.binding.subtitle.text.toString())
        // No amount has been entered yet, so the cart button is hidden, and the shimmer is gone
        // once loading has ended.
        assertEquals(View.GONE, fragment.binding.cartButton.visibility)
        assertEquals(View.GONE, fragment.binding.shimmerView.visibility)

        fragment.viewModel.setInputAmount("450")
        waitFor { fragment.binding.cartButton.visibility == View.VISIBLE }
        assertEquals("Pay ₹450", fragment.binding.cartButton.rightButton.button.text.toString())

        fragment.binding.cartButton.rightButton.button.performClick()
        // The pending payment reveals the retry view, and the server has recorded the first order.
        waitFor { fragment.binding.retryView.visibility == View.VISIBLE }
        assertEquals("450", server.diningRoutes.orders["ZP1"]?.amount)

        // Clicking retry hides the view at once. It shows again after a second order is placed,
        // which the server records as ZP2 with the same amount.
        fragment.binding.retryView.performClick()
        assertEquals(View.GONE, fragment.binding.retryView.visibility)
        waitFor { fragment.binding.retryView.visibility == View.VISIBLE }
        assertEquals("450", server.diningRoutes.orders["ZP2"]?.amount)
    }

    @Test
    fun backWithoutAListenerLeavesTheCartToTheActivity() {
        val (activity, fragment) = open()
        // With no listener set, onBackPressed returns false and leaves back handling to the
        // activity.
        assertFalse(CartBackPressListener(fragment).onBackPressed())

        var intercepted = false
        fragment.listener = object : ZomatoPayV3CartFragment.FragmentListener {
            override fun onBackIntercepted() {
                intercepted = true
            }

            override fun onCartClosed() = Unit
        }
        // With the listener set, back is intercepted and the activity keeps running.
        activity.onBackPressed()
        assertTrue(intercepted)
        assertFalse(activity.isFinishing)

        intercepted = false
        // Once the fragment is removed nothing intercepts back, so the default handling finishes
        // the activity.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.onBackPressed()
        assertFalse(intercepted)
        assertTrue(activity.isFinishing)
    }
}
