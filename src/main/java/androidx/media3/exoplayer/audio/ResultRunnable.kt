package androidx.media3.exoplayer.audio

import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.commons.events.BusEvent

class ResultRunnable(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val title: Any?) : Runnable {

  override fun run() {
    val data = title
    val result = payload

    when (kind) {
      0 -> {
        val dispatcher = result as t.a_2
        dispatcher.b.o1(data as Exception?)
      }
      1 -> {
        val loadTask = result as androidx.media3.exoplayer.source.N
        val seekMap = data as androidx.media3.extractor.z?

        // With ICY headers present the stream is treated as unseekable.
        loadTask.Z =
          if (loadTask.y == null) seekMap else androidx.media3.extractor.z.b_2(-9223372036854775807L)
        // k0 takes the seek map's own duration even when Z was replaced by the unseekable map.
        loadTask.k0 = seekMap!!.l()
        // -9223372036854775807 is the unset time value; the duration counts as unknown only when
        // b2 is false.
        val isDurationUnknown = !loadTask.b2 && seekMap.l() == -9223372036854775807L
        loadTask.b1 = isDurationUnknown
        loadTask.k1 = if (isDurationUnknown) 7 else 1
        // With M set, the new duration and seekability go to w(); otherwise x() runs.
        if (loadTask.M) {
          (loadTask.g as androidx.media3.exoplayer.source.O).w(loadTask.k0, seekMap.e(), loadTask.b1)
        } else {
          loadTask.x()
        }
      }
      else -> {
        val activity = result as BaseActivity
        // A null event throws here.
        val busEvent = (data as BusEvent?)!!
        val customData = busEvent.data as? PageCustomData
        // Only a search page stores its theme data before the recreate; other pages recreate
        // without it.
        if (customData?.pageType == "search") {
          val intent = activity.intent
          val pageData = customData?.pageData
          intent.putExtra(
            "recreated_for_theme_switch_data",
            pageData as? SearchPageThemeSwitchUpdateData,
          )
        }
        // recreate always runs, whatever the page type.
        activity.recreate()
      }
    }
  }
}
