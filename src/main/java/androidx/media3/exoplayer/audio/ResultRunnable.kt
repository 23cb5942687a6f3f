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
        // ProgressiveMediaPeriod and its listener are package-private in media3, its fields
        // private: all are reached by reflection.
        val loadTask = result!!
        val seekMap = data as androidx.media3.extractor.SeekMap?
        fun field(name: String) = loadTask.javaClass.getDeclaredField(name).apply { isAccessible = true }

        // With ICY headers present the stream is treated as unseekable.
        field("seekMap").set(loadTask,
          if (field("icyHeaders").get(loadTask) == null) seekMap else androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L))
        // durationUs takes the seek map's own duration even when seekMap was replaced by the unseekable map.
        field("durationUs").setLong(loadTask, seekMap!!.durationUs)
        // -9223372036854775807 is the unset time value; the duration counts as unknown only when
        // isLengthKnown is false.
        val isDurationUnknown = !field("isLengthKnown").getBoolean(loadTask) && seekMap.durationUs == -9223372036854775807L
        field("isLive").setBoolean(loadTask, isDurationUnknown)
        field("dataType").setInt(loadTask, if (isDurationUnknown) 7 else 1)
        // Once prepared, the new duration and seekability go to the listener; otherwise maybeFinishPrepare() runs.
        if (field("prepared").getBoolean(loadTask)) {
          val listener = field("listener").get(loadTask)
          Class.forName("androidx.media3.exoplayer.source.ProgressiveMediaPeriod\$Listener")
            .getDeclaredMethod("onSourceInfoRefreshed", Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(listener, field("durationUs").getLong(loadTask), seekMap.isSeekable, isDurationUnknown)
        } else {
          loadTask.javaClass.getDeclaredMethod("maybeFinishPrepare").apply { isAccessible = true }.invoke(loadTask)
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
