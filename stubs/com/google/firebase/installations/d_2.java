// Stands in for Firebase Installations' FirebaseInstallations under its R8 name d_2 (its registration steps are private
// in the served library). With no Firebase backend there is no installation to register: registering or refreshing a
// token fails as unavailable; what is read, stored and reported is kept here.
package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.a_2;

public final class d_2 {
    /** The lock guarding the persisted entry (lockGuard). */
    public static final Object m = new Object();

    /** The app whose installation this is. */
    public static final class App {
        public final Context a;

        public App(Context context) {
            a = context;
        }

        /** Checks the app is not deleted; a stand-in app never is. */
        public void a() {
        }
    }

    /** The persisted installation entry. */
    public static final class Store {
        public a_2 entry = new a_2(null, PersistedInstallation.RegistrationStatus.NOT_GENERATED, 0L);

        public a_2 c() {
            return entry;
        }
    }

    /** Whether an entry's auth token has expired: without a backend no token is ever issued. */
    public static final class Utils {
        public boolean a(a_2 entry) {
            return entry.c <= 0L;
        }
    }

    public final App a_7;
    public final Store c = new Store();
    public final Utils d = new Utils();
    public Exception lastException;
    public a_2 lastReached;
    public String cachedFid;

    public d_2(Context context) {
        a_7 = new App(context);
    }

    public void b() {
    }

    /** Fetches a new auth token for the entry. */
    public a_2 c(a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException("No Firebase backend", FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** Registers the entry's installation id. */
    public a_2 g(a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException("No Firebase backend", FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** Reports a failure to the waiting listeners. */
    public void h(Exception e) {
        lastException = e;
    }

    /** Stores the entry. */
    public void d(a_2 entry) {
        synchronized (m) {
            c.entry = entry;
        }
    }

    /** Tells the id listeners when the id changed. */
    public void k(a_2 before, a_2 after) {
        if (before.b != null && !before.b.equals(after.b)) cachedFid = null;
    }

    /** Caches the registered id. */
    public void j(String fid) {
        cachedFid = fid;
    }

    /** Reports the entry's state to the waiting listeners. */
    public void i(a_2 entry) {
        lastReached = entry;
    }
}
