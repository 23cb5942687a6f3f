// Stands in for Firebase Installations' persisted installation entry under its R8 name a_2 (AutoValue, package-private
// in the served library): the installation id b, its registration status and when its token expires.
package com.google.firebase.installations.local;

public final class a_2 {
    public final String b;
    public final PersistedInstallation.RegistrationStatus status;
    public final long c;

    public a_2(String fid, PersistedInstallation.RegistrationStatus status, long tokenExpiresAt) {
        b = fid;
        this.status = status;
        c = tokenExpiresAt;
    }

    public PersistedInstallation.RegistrationStatus f() {
        return status;
    }
}
