/*
 * Bundles unrelated callbacks behind one class: a data-source resolver that leaves reported URIs
 * unchanged and adds shared request headers to each DataSpec, a feature-manager callback that
 * registers three report checks, a consumer that ignores its value, and static helpers for
 * packing, masking and testing bit flags.
 */
package androidx.media3.exoplayer

import android.net.Uri
import androidx.media3.common.util.Consumer
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import com.facebook.internal.FeatureManager
import com.facebook.FacebookSdk
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class CrashReportInitializer : Consumer<Any>, FeatureManager.Callback, ResolvingDataSource.Resolver {

  companion object {
    @JvmStatic
    fun packFlags(flag1: Int, flag2: Int, flag3: Int, flag4: Int): Int {
      // Bit 0x80 is always set whatever the inputs, e.g. packFlags(1, 2, 4, 8) gives 0x8F.
      return flag1 or flag2 or flag3 or 0x80 or flag4
    }

    @JvmStatic
    fun getFlagMask180(flags: Int): Int {
      return flags and 0x180
    }

    @JvmStatic
    fun getFlagMask40(flags: Int): Int {
      return flags and 0x40
    }

    @JvmStatic
    fun isStoppedState(state: Int, invert: Boolean): Boolean {
      // Only the low three bits count: state 12 gives type 4 and returns true, while state 11
      // gives type 3 and returns true only when invert is set.
      val type = state and 7
      return type == 4 || (invert && type == 3)
    }

    @JvmStatic
    fun hashWithMap(key: Map<*, *>, start: Int, multiplier: Int): Int {
      // The addition and multiplication wrap on overflow as Int arithmetic does.
      return (key.hashCode() + start) * multiplier
    }
  }

  override fun resolveReportedUri(uri: Uri): Uri {
    return uri
  }

  override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
    // The headers are read from the AtomicInitHolder singleton on every resolve, so later changes
    // there reach later requests.
    return dataSpec.withAdditionalHeaders(AtomicInitHolder.getInstance().getRequestHeaders())
  }

  override fun onCompleted(enabled: Boolean) {
    // The checks are registered only when the feature is enabled and the SDK's automatic logging
    // of app events is on.
    if (enabled && FacebookSdk.getAutoLogAppEventsEnabled()) {
      FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, androidx.media3.exoplayer.mediacodec.t())
      FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, androidx.media3.extractor.i_2())
      FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, androidx.media3.extractor.j_2())
    }
  }

  override fun accept(value: Any) {
  }
}
