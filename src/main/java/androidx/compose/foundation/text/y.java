// The app's holder of the commons kit communicator (R8 moved its static under androidx.compose.foundation.text.y); AppContextHolder.init sets it.
package androidx.compose.foundation.text;

import com.zomato.android.zcommons.init.CommonsKitCommunicator;

public final class y {
    public static CommonsKitCommunicator a;
}
