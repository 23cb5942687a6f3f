/*
 * Checks that each of sixteen listed activity classes is registered in the manifest under its own
 * name and can be built through create, start and resume from an explicit class-name intent, the
 * way Launcher starts an activity given by class name. A StandInServer answers through the
 * RetrofitHelper base URL property while the test runs.
 */
package com.application.zomato.gooutandroid

import android.app.Activity
import android.content.Intent
import com.application.standin.StandInServer
import com.zomato.android.zcommons.faq.views.GenericFaqActivity
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.appupdate.activities.AppUpdateActivity
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.review.display.view.ReviewsSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

@RunWith(RobolectricTestRunner::class)
class RegisteredActivitiesTest {

    /**
     * Started when the instance is constructed; JUnit builds a new instance for each test, so each
     * test gets its own server, stopped in tearDown.
     */
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        // Cleared so the property does not reach tests that run later in the same JVM.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /** The activities that the code starts or names and that no link reaches come up by class name, as the launcher starts them. */
    @Test
    fun eachActivityThatNoLinkReachesIsRegisteredAndComesUpByItsClassName() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        val activities = listOf(
            AppUpdateActivity::class.java, GenericFaqActivity::class.java, BaseGenericFormActivity::class.java,
            DetailedScratchCardActivity::class.java, ChatSdkShareLocationActivity::class.java, FeedbackActivity::class.java,
            PhotosActivity::class.java, MediaPreviewActivity::class.java, ReviewsSearchActivity::class.java,
            DiningSearchV14Activity::class.java, CreditLineWalletSignUpActivity::class.java, NativeOTPActivity::class.java,
            PaymentsActivity::class.java, VPAVerificationActivity::class.java, PaymentWebviewActivity::class.java,
            ADCBTouchPointsActivity::class.java
        )
        for (type in activities) {
            // An explicit component by class name, as Launcher's -Dactivity builds it.
            val intent = Intent().setClassName(app, type.name)
            // resolveActivity gives null for a class the manifest does not register, which fails
            // the assertion with null instead of the name.
            val registered = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            assertEquals(type.name, registered)
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
            // Confirms the built instance is exactly this class.
            assertEquals(type, activity.javaClass)
        }
    }
}
