/*
 * Runnable that dispatches on kind to four unrelated jobs: dropping a capture session from its
 * registry, building a dining filter range bar from a filter container, sizing a location prompt
 * bottom sheet, or starting a location search. Each branch casts target and data to its own types,
 * so each kind must be paired with matching objects.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.district.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningFilterRangeListener
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import java.util.HashMap

class B0 (val kind: Int, val target: Any, val data: Any)
    : Runnable {
    override fun run() {
        val data = data
        when (kind) {
            0 -> {
                data as SynchronizedCaptureSession
                val session = target as F0
                val registry = session.b
                // Both removals happen inside one block holding registry.b's lock, so other code
                // locking on it never sees the session in one collection but not the other.
                synchronized(registry.b) {
                    registry.c.remove(session)
                    registry.d.remove(session)
                }
                session.n(data)
                session.f.j(data)
            }

            1 -> {
                data as FilterObject.FilterContainer
                val fragment = target as DiningFilterFragment
                val filterItemList = data.filterItemList
                val filterSize = if (filterItemList == null) 0 else filterItemList.size
                // A range bar is built only for more than two options. With two or fewer, or a
                // null list, the range container is hidden.
                if (filterSize > 2) {
                    var maxValue = kotlin.Int.MIN_VALUE
                    var minValue = kotlin.Int.MIN_VALUE
                    // Ticks run from 1 to the item count, so list item i-1 sits at tick i.
                    var maxVal1 = if (filterItemList == null) 0 else filterItemList.size
                    fragment.rangeBar?.run {
                        this.reset()
                        this.drawPitstops = true
                        this.invalidate()
                        this.lineThickness = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                        this.thumbSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                        this.drawBubbles = true
                        this.invalidate()
                        this.pitstopTextSize = ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10)
                        this.thumbColor = ResourceUtils.getColorFromAttr(R.attr.themeColor400)
                        this.disabledLineColor = ResourceUtils.getColor(fragment.context, R.color.sushi_grey_100)
                        this.typeFace = fragment.typeface
                        this.setTickCount(maxVal1)
                        val bubbleMap = HashMap<Int, String>()
                        val pitstopMap = HashMap<Int, String>()
                        // maxValue takes the first applied index, minValue the last one after it.
                        for (i in 1..maxVal1) {
                            val item = filterItemList?.get(i - 1)

                            bubbleMap.put(i, item?.textData?.text ?: "")

                            if (item != null && item.isApplied) {
                                if (maxValue == kotlin.Int.MIN_VALUE)
                                    maxValue = i
                                else
                                    minValue = i
                            }

                            // Only the first and last ticks get the container's top and bottom
                            // labels. Inner ticks get empty labels.
                            if (i == 1)
                                pitstopMap.put(i, data.topLabel ?: "")
                            else if (i == maxVal1)
                                pitstopMap.put(i, data.bottomLabel ?: "")
                            else
                                pitstopMap.put(i, "")
                        }

                        this.bubbleLabels = bubbleMap
                        this.pitstopLabels = pitstopMap
                        this.rangeColor = null
                        // When two applied items are found, the default range runs from the first
                        // to the last of them. Otherwise it covers the whole bar, from 1 to the
                        // item count. Example: five items with ticks 2 and 4 applied give 2..4,
                        // while a single applied item at tick 3 gives 1..5.
                        if (maxValue != kotlin.Int.MIN_VALUE
                                && minValue != kotlin.Int.MIN_VALUE
                                && maxValue < minValue)
                            maxVal1 = minValue
                        else
                            maxValue = 1

                        // A start above 0 is kept. A start of 0 or less counts as not chosen, so
                        // the default start is stored instead.
                        fragment.selectedStart.let { it -> if (it > 0) it else null }.let { it ?: maxValue }.run {
                            fragment.selectedStart = this
                        }

                        // The end index follows the same rule and falls back to the default end
                        // computed above.
                        fragment.selectedEnd.let { it -> if (it > 0) it else null }.let { it ?: maxVal1 }.run {
                            fragment.selectedEnd = this
                        }

                        this.setRangeIndices(fragment.selectedStart, fragment.selectedEnd)
                        this.rangeListener = DiningFilterRangeListener(fragment, filterItemList)
                    }
                    fragment.rangeTitleView?.text = data.textData?.text ?: ""
                    // realStartValue and realEndValue are 1-based ticks, so 1 is subtracted from
                    // each to index into the filter list.
                    fragment.rangeBar?.let { bar ->
                        fragment.rangeValueView?.text = DiningFilterFragment.getRangeText(
                                bar.realStartValue - 1,
                                bar.realEndValue - 1,
                                filterItemList)
                    }
                    fragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    fragment.rangeContainer?.visibility = View.GONE
                }
            }

            2 -> {
                data as View
                val fragment = target as UpdateLocationPromptFragment
                // The chain goes on only while the fragment is added and its activity is neither
                // finishing nor destroyed. Any failed check yields null and skips the rest.
                fragment.run {
                    if (this.isAdded) this else null
                }?.run {
                    this.activity?.run {
                        if (!this.isFinishing && !this.isDestroyed) this else null
                    }
                }?.run {
                    // The height is the measured height of the cross button container plus that of
                    // the constraint layout, so both views need to have been measured already.
                    fragment.crossButtonContainer.measuredHeight + fragment.constraintLayout.measuredHeight
                }?.run {
                    // That height becomes both the peek height of the bottom sheet on the view's
                    // parent and the view's own height.
                    BottomSheetBehavior.from(data.parent as View).setPeekHeight(this)
                    ViewUtils.setViewHeight(data, this)
                }
            }

            else -> {
                val viewModel = target as LocationSearchViewModel
                val query = data as String
                viewModel.repository.fetchSearchResults(query)
                // The page counter is set back to 0 after the new query is requested.
                viewModel.currentPage = 0
            }
        }
    }
}
