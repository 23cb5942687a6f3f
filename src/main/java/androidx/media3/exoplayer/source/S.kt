/*
 * As a Consumer, it releases the b of each T.b_2 it is given. Its helpers read a string resource
 * through the chat SDK context, or join an integer and a suffix.
 */
package androidx.media3.exoplayer.source

import androidx.media3.common.util.Consumer
import com.zomato.chatsdk.init.ChatSdk
import kotlin.jvm.internal.Intrinsics

class S : Consumer<Any?> {
    companion object {
        @JvmStatic
        fun a(resourceId: Int, message: String): String {
            val string = ChatSdk.getContext().resources.getString(resourceId)
            Intrinsics.checkNotNullExpressionValue(string, message)
            return string
        }

        @JvmStatic
        fun b(builder: StringBuilder, integer: Int?, suffix: String): String {
            // A null integer is appended as "null", so null with " min" gives "null min".
            builder.append(integer)
            builder.append(suffix)
            return builder.toString()
        }
    }
    override fun accept(t: Any) {
        (t as T.b_2).b.release()
    }
}
