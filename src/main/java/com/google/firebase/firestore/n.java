// The UI kit's holder of the app communicator (R8 moved its lateinit static under com.google.firebase.firestore.n); AppContextHolder.init sets it.
package com.google.firebase.firestore;

import com.zomato.android.zcommons.init.CommonsKitCommunicator;

public final class n {
    public static CommonsKitCommunicator b;
}
