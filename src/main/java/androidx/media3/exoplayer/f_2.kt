/*
 * Stateless helper with three separate roles. As a resolver, it adds the provider's headers to
 * each data spec and leaves reported URIs unchanged. As a predicate, it tests whether a list
 * contains the Throwable class. A static helper builds a string.
 */
package androidx.media3.exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import com.google.common.base.Function
import com.zomato.ui.atomiclib.init.AtomicInitHolder

internal class f_2 : Function<Any, Boolean>, ResolvingDataSource.Resolver {
    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    override fun apply(input: Any): Boolean {
        // This checks for the Class object itself, not for Throwable instances in the list.
        return (input as List<*>).contains(Throwable::class.java)
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        return dataSpec.withAdditionalHeaders(AtomicInitHolder.getProvider().getHeaders())
    }

    companion object {
        @JvmStatic
        fun appendFields(builder: StringBuilder, numFields: Int, separator: String, fieldsLength: Int, fieldsDataLength: String) {
            builder.append(numFields)
            builder.append(separator)
            builder.append(fieldsLength)
            builder.append(fieldsDataLength)
        }
    }
}
