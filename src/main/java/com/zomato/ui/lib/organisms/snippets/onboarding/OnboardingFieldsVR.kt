/*
 * Renders OnboardingSnippetType1BaseData as a row with a title above a subtitle. The renderer
 * hands its own Interaction to each OnboardingFieldsView it creates. Each view keeps the item
 * bound last, and its click listener reads that stored item at tap time, so the action sent
 * belongs to the current bind.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Renders an onboarding snippet's title and subtitle; a tap hands its click action on. */
class OnboardingFieldsVR(private val interaction: Interaction?) :
    BaseSnippetViewRenderer<OnboardingSnippetType1BaseData>(OnboardingSnippetType1BaseData::class.java) {

    interface Interaction {
        fun onOnboardingSnippetClicked(clickAction: ActionItemData?)
    }

    class OnboardingFieldsView(parent: ViewGroup, private val interaction: Interaction?) : LinearLayout(parent.context), DataBinder<OnboardingSnippetType1BaseData> {
        private val title = TextView(context)
        private val subtitle = TextView(context)
        private var data: OnboardingSnippetType1BaseData? = null

        init {
            orientation = VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(subtitle)
            // The lambda reads data when the tap happens, not when init runs, so one listener
            // serves every item a recycled row shows. A tap before any bind sends a null action.
            setOnClickListener { interaction?.onOnboardingSnippetClicked(data?.clickAction) }
        }

        override fun setData(data: OnboardingSnippetType1BaseData?) {
            this.data = data
            // Both texts are assigned even when null, which clears a recycled row's old text.
            title.text = data?.titleData?.text
            subtitle.text = data?.subtitleData?.text
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every row this renderer creates shares the same interaction object, which may be null.
        val view = OnboardingFieldsView(parent, interaction)
        return SnippetViewHolder(view, view)
    }
}
