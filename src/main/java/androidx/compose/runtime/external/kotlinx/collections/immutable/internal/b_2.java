// The app's holder of the network kit's start-up config (R8 moved it under this name); the app sets a when it starts.
package androidx.compose.runtime.external.kotlinx.collections.immutable.internal;

import com.application.edition.login.utils.AuthTokenInterceptor;

public final class b_2 {
    public static Config a;

    public static final class Config {
        public final AuthTokenInterceptor.AuthConfig authConfig;

        public Config(AuthTokenInterceptor.AuthConfig authConfig) {
            this.authConfig = authConfig;
        }
    }
}
