/*
 * A full-width header view that inflates its layout, builds its binding by hand and fills itself
 * from DTNavigationHeaderSnippetDataType3 in setData. setData sets the title, subtitle and back
 * icon, then styles and shows or hides an optional bottom container and its triangle, then
 * rebuilds the row of right icons. When the data asks for animation, the bottom container is
 * revealed by HeaderPreDrawListener, which reads this view's binding. Taps on right icons go to
 * the optional InteractionListener, and the back icon presses back on the hosting Activity.
 */
package com.application.zomato.eduikit.navigation.type3

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.application.zomato.district.R
import com.application.zomato.eduikit.databinding.NavigationHeaderSnippetType3Binding
import com.application.zomato.eduikit.navigation.type2.DTNavigationHeaderSnippetDataType3
import com.application.zomato.eduikit.utils.EdViewUtils
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconViewUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class NavigationHeaderSnippetType3View @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = DEFAULT_INT,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(mContext, attrs, defStyleAttr), DataBindable<DTNavigationHeaderSnippetDataType3> {
    /**
     * Built in init from views looked up by id, not by a generated inflate call.
     */
    val binding: NavigationHeaderSnippetType3Binding
    private var data : DTNavigationHeaderSnippetDataType3? = null
    /**
     * Fallback colour for the bottom container and triangle when snippetBgColor does not resolve
     * to a colour.
     */
    private val orangeColor: Int =
        ActivityResolver.getColor(mContext, ColorToken.COLOR_BASE_ORANGE_800)

    init {
        // Inflates with this view as the parent, so the lookups below search this view's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.dt_navigation_header_snippet_type_3, this)
        // Looks up a view of the inflated layout and fails with its resource name when it is missing.
        fun <T : View> findRequiredView(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        // Each lookup throws if its id is absent, so a layout missing any of these views fails at
        // construction, not at first use.
        binding = NavigationHeaderSnippetType3Binding(
            this,
            findRequiredView<ConstraintLayout>(R.id.container),
            findRequiredView<StaticTextView>(R.id.container_subtitle),
            findRequiredView<StaticTextView>(R.id.container_text),
            findRequiredView<View>(R.id.dummy_view),
            findRequiredView<StaticIconView>(R.id.leftIcon),
            findRequiredView<LinearLayout>(R.id.rightIconLinearLayout),
            findRequiredView<StaticTextView>(R.id.subtitle),
            findRequiredView<StaticTextView>(R.id.title),
            findRequiredView<View>(R.id.triangle_view_below),
        )
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The icon is drawn as a glyph from this font; setData sets the back glyph text.
        binding.leftIcon.setTypeFace(ResourcesCompat.getFont(context, R.font.wasabicons))
        // Does nothing when the context is not an Activity.
        binding.leftIcon.setOnClickListener {
            (mContext as? Activity)?.onBackPressed()
        }
    }

    /**
     * Null data is stored and returns early, leaving whatever an earlier call drew.
     */
    override fun setData(data: DTNavigationHeaderSnippetDataType3?) {
        this.data = data
        if (data == null)
            return
        EdViewUtils.setTextData(binding.title, data.titleData)
        EdViewUtils.setTextData(binding.subtitle, data.subtitleData)
        this.data?.let {
            binding.leftIcon.apply {
                text = AtomicInitHolder.getString(R.string.icon_back)
                setTextSize(AtomicInitHolder.getDimension(R.dimen.sushi_iconsize_500))
                val padding = AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_nano)
                setPadding(padding, padding, padding, padding)
                setTextColor(ActivityResolver.getColor(context, ColorToken.COLOR_SURFACE_INVERSE))
            }
        }

        val triangleBgTint = ActivityResolver.getColorFromData(AtomicInitHolder.context,data.bottomContainer?.snippetBgColor) ?: ActivityResolver.getColor(
            context,
            ColorToken.COLOR_BACKGROUND_PRIMARY
        )
        binding.triangleViewBelow.setBackgroundColor(triangleBgTint)

        with(binding.container) {
            val bottomContainer = data.bottomContainer
            if (bottomContainer != null) {
                // Uses the given corner radius converted to pixels, or the sushi_spacing_extra
                // dimension when none is given.
                ActivityResolver.applyCornerRadius(
                    bottomContainer.cornerRadius?.let { ActivityResolver.toPixelsF(it) }
                        ?: resources.getDimension(R.dimen.sushi_spacing_extra), 0, this
                )
                // sidePadding goes on both left and right, top is base spacing and bottom is 0;
                // without sidePadding, horizontal padding is 0.
                bottomContainer.sidePadding?.let { sidePadding ->
                    ActivityResolver.setPadding(
                        this,
                        ActivityResolver.toPixels(sidePadding.toFloat()),
                        AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_base),
                        ActivityResolver.toPixels(sidePadding.toFloat()),
                        0
                    )
                } ?: run {
                    ActivityResolver.setPadding(
                        this,
                        0,
                        AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_base),
                        0,
                        0,
                    )
                }
                EdViewUtils.setTextData(binding.containerText, bottomContainer.titleData)
                EdViewUtils.setTextData(binding.containerSubtitle, bottomContainer.subtitleData)
                // Container and triangle both get the resolved colour, or orange when it does not
                // resolve.
                bottomContainer.snippetBgColor?.run {
                    ActivityResolver.colorFromData(context, this).let { setBackgroundColor(it ?: orangeColor) }
                    ActivityResolver.colorFromData(context, this).let { binding.triangleViewBelow.setBackgroundColor(it ?: orangeColor) }
                } ?: SetBottomContainerAction@{
                    return@SetBottomContainerAction false
                }
                // INVISIBLE rather than GONE keeps both views in layout, so the container is
                // measured and HeaderPreDrawListener can slide it by its real height.
                visibility = View.INVISIBLE
                binding.triangleViewBelow.visibility = View.INVISIBLE
                // With animation, the listener makes both views visible on the next pre-draw;
                // without it, they show at once.
                if (bottomContainer.shouldShowAnimation) {
                    viewTreeObserver.addOnPreDrawListener(HeaderPreDrawListener(this@NavigationHeaderSnippetType3View))
                } else {
                    visibility = View.VISIBLE
                    binding.triangleViewBelow.visibility = View.VISIBLE
                }

                // Setup runs only when AtomicInitHolder.config and AtomicInitConfig.instance are
                // both non-null.
                AtomicInitHolder.config?.run { AtomicInitConfig.instance } ?.run { AtomicProviders.AtomicUiProviders.setup(this,bottomContainer) }
            } else {
                // With no bottom container, both views are GONE and take no space.
                visibility = View.GONE
                binding.triangleViewBelow.visibility = View.GONE
            }
        }

        // Cleared on every bind, so repeated setData calls do not stack icons.
        binding.rightIconLinearLayout.removeAllViews()
        if (data.rightIcons != null) {
            for (i in data.rightIcons!!) {
                // One icon view per entry, added in list order.
                val iconView = StaticIconView(context)
                iconView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                StaticIconViewUtils.setIconData(iconView, i)
                // Base spacing on the left, top and bottom, and none on the right.
                iconView.setPadding(
                    AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_base),
                    AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_base),
                    0,
                    AtomicInitHolder.getDimensionPixels(R.dimen.sushi_spacing_base)
                )
                // A tap forwards this icon's clickAction; with no interaction listener, nothing
                // happens.
                ActivityResolver.setClickListeners(
                    View.OnClickListener {
                        interaction?.onItemClicked(i.clickAction)
                    },
                    iconView,
                ) { i }
                binding.rightIconLinearLayout.addView(iconView)
            }
        }
    }

    companion object {
        /**
         * Default for defStyleAttr, meaning no default style attribute.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Receives the clickAction of a tapped right icon, which may be null.
     */
    interface InteractionListener {
        fun onItemClicked(item: ActionItemData?)
    }
}
