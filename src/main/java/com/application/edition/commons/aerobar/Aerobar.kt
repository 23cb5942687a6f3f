/*
 * Connects this bar view to AerobarViewModel. setupAerobar gets the view model scoped to the
 * fragment, observes its list and asks for a first fetch. The first entry is shown through
 * setData; an empty list hides the bar. The data field holds the shown entry: the click handler
 * reads its action, and the scroll listener does nothing while it is null.
 */
package com.application.edition.commons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.edition.commons.databinding.HomeAerobarBinding
import com.application.zomato.eduikit.aerobar.DTAerobarData
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.DTUpdateAerobarData
import com.application.zomato.eduikit.utils.EduDataMapper
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The bar over a page's list that shows the first of the user's ongoing items (a booking and the
 * like). It slides away while the list scrolls down and comes back when it scrolls up.
 */
class Aerobar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = HomeAerobarBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: AerobarViewModel? = null
    private var data: DTAerobarData? = null
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (data == null || dy == 0) return
            // A scroll down animates translationY to the bar's height, which pushes the bar down
            // by its full height, and a scroll up brings it back to 0. For example, a bar 120 px
            // high scrolled by dy = 15 moves to 120 over 200 ms.
            animate().translationY(if (dy > 0) height.toFloat() else 0f).setDuration(200)
        }
    }

    init {
        visibility = GONE
        binding.contentContainer.setOnClickListener {
            AppContextHolder.communicator.handleClickAction(context, data?.clickAction)
        }
    }

    fun setupAerobar(fragment: Fragment) {
        val model = ViewModelProvider(fragment)[AerobarViewModel::class.java]
        viewModel = model
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        model.aerobars.observe(fragment.viewLifecycleOwner) { list ->
            val first = list.firstOrNull()
            if (first == null) {
                hide(false)
            } else {
                setData(
                    DTAerobarData(
                        first.id,
                        first.title?.let { EduDataMapper.toTextData(it) },
                        first.subtitle?.let { EduDataMapper.toTextData(it) },
                        first.click_action?.let { ActionItemMapper.toActionItemData(it) }
                    )
                )
            }
        }
        model.update(null)
    }

    fun setData(update: DTUpdateAerobarData?) {
        viewModel?.update(update)
    }

    fun setData(data: DTAerobarData) {
        this.data = data
        binding.title.setTextData(ZTextData.create(24, data.title))
        binding.subtitle.setTextData(ZTextData.create(13, data.subtitle))
        // Clears the offset and fade left by the scroll animation, so a new entry appears in
        // place.
        translationY = 0f
        alpha = 1f
        visibility = VISIBLE
    }

    fun hide(dismissed: Boolean) {
        // The id is read before data is cleared. Only hide(true) removes the entry from the view
        // model's list; hide(false) just hides the view.
        if (dismissed) data?.id?.let { viewModel?.dismiss(it) }
        data = null
        visibility = GONE
    }

    fun attachRecyclerView(list: RecyclerView?) {
        // Removing the listener from the previous list first keeps it on at most one list; passing
        // null just detaches it.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = list
        list?.addOnScrollListener(scrollListener)
    }
}
