// Stands in for Facebook's suggested-events click listener (R8 name h_2; its result handling is private): a_2.c logs
// a predicted production event with the button text; b attaches the click listener to a view.
package com.facebook.appevents.suggestedevents;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public final class h_2 {
    public static final class a_2 {
        public static void b(android.view.View hostView, android.view.View rootView, String activityName) {
            ViewOnClickListener.Companion.attachListener$facebook_core_release(hostView, rootView, activityName);
        }

        public static void c(String predictedEvent, String buttonText, float[] dense) {
            if (SuggestedEventsManager.isProductionEvents$facebook_core_release(predictedEvent)) {
                Bundle parameters = new Bundle();
                parameters.putString("_button_text", buttonText);
                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).logEvent(predictedEvent, parameters);
            }
        }
    }
}
