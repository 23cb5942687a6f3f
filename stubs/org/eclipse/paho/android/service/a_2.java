// Stands in for the Paho Android service's AlarmPingSender (R8 name a_2; the Android service is not served): a is the
// client connection it pings for, b makes the callback of a ping, which has nothing to release here.
package org.eclipse.paho.android.service;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;

public final class a_2 {
    public ClientComms a;

    public static IMqttActionListener b() {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            }
        };
    }
}
