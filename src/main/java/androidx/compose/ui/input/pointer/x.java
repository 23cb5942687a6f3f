// The UI kit's login opener (R8 moved it under androidx.compose.ui.input.pointer.x): asks the app communicator in n.b to open login.
package androidx.compose.ui.input.pointer;

import android.content.Context;

import com.google.firebase.firestore.n;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class x {
    public static void b(Context context) {
        n.b.handleClickAction(context, new ActionItemData("open_login", null, null));
    }
}
