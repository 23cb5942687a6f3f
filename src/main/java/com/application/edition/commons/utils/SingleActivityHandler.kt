/*
 * Builds intents that relaunch the caller's own activity class, with a fragment class name and an
 * optional serializable init model as extras. The generic form listing call is this same builder
 * with that fragment's name fixed.
 */
package com.application.edition.commons.utils

import android.app.Activity
import android.content.Intent
import java.io.Serializable
import javax.inject.Inject

class SingleActivityHandler @Inject constructor() {

    fun createGenericFormListingIntent(activity: Activity, initModel: Serializable?): Intent =
        createFragmentIntent(activity, GENERIC_FORM_LISTING, initModel)

    /**
     * The target is activity.javaClass, so the new screen is another instance of whichever
     * activity makes the call.
     */
    fun createFragmentIntent(activity: Activity, fragmentClassName: String, initModel: Serializable?): Intent =
        Intent(activity, activity.javaClass)
            .putExtra(FRAGMENT_CLASS, fragmentClassName)
            .putExtra("init_model", initModel)

    companion object {
        const val FRAGMENT_CLASS = "single_activity_fragment_class"
        const val GENERIC_FORM_LISTING = "com.application.edition.commons.generic_form.GenericFormListingFragment"
    }
}
