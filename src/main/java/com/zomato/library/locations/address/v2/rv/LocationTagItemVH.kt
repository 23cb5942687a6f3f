/*
 * Renders one address tag as a toggle button in a recycler row and keeps it in sync with the tag's
 * observable state. setData detaches observers from the previously bound item, sets the title and
 * icon, and reattaches to the new item's selected tag and enabled flag using the supplied
 * lifecycle owner. A click reports the tag, or null on toggle-off, to LocationTagsInteraction.
 * Each change of the observed selected tag is forwarded back to that interaction and recolors the
 * button through updateToggleColors. tagsInteraction and lifeCycleOwner must be set before setData
 * for any of this to happen.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.district.R
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.models.TagColorConfig
import com.zomato.library.locations.address.v2.viewmodels.LocationTagsInteraction
import com.zomato.lifecycle.LiveDataBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * JvmOverloads generates the standard view constructors; the two extra properties are vars, so
 * they can be assigned after construction and before setData.
 */
class LocationTagItemVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var tagsInteraction: LocationTagsInteraction? = null,
    var lifeCycleOwner: LifecycleOwner? = null,
) :
    FrameLayout(ctx, attrs, defStyleAttr), DataSetter<AddressTagWithSelection?> {
    /**
     * Only setData changes this; the listeners read it to know which tag they stand for.
     */
    var tagWithSelection: AddressTagWithSelection? = null
        private set
    val toggleButton: ZUKToggleButton
    /**
     * Created once in init and held as fields, so setData can remove exactly the instances it
     * added earlier.
     */
    val observer: Observer<AddressTag?>?
    val actions: Observer<Boolean?>?

    init {
        // Inflating with this as root attaches the layout directly to this FrameLayout.
        toggleButton = View.inflate(ctx, R.layout.layout_location_tag_item, this)
            .findViewById<View>(R.id.toggle_button) as ZUKToggleButton
        toggleButton.setToggleButtonClickListener(ToggleClickListener(this))
        observer = FormObserverDispatcher(this)
        actions = TagActionsListener(this)
    }

    override fun setData(item: AddressTagWithSelection?) {
        // A null item is ignored, which leaves the previous binding and its observers in place.
        if (item == null) return
        // Detaching from the old item first matters when the row is recycled; otherwise updates to
        // a tag no longer shown would still drive this button.
        observer?.let { tagWithSelection?.selectedAddressTag?.removeObserver(it) }
        actions?.let { tagWithSelection?.enabled?.removeObserver(it) }
        tagWithSelection = item
        // Selected and unselected texts are both the formatted title, since tagWithSelection
        // equals item after the assignment above.
        val unselectedText: String? =
            item.addressTag?.title?.let { ActivityStateChecker.formatTitle(it) }
        toggleButton.setText(unselectedText)

        val selectedText: String? =
            tagWithSelection?.addressTag?.title?.let { ActivityStateChecker.formatTitle(it) }
        toggleButton.setSelectedText(selectedText)

        toggleButton.setTextViewPrefixIconData(tagWithSelection?.addressTag?.prefixIconTitle)

        // Without a lifecycle owner nothing is observed, so selection changes never reach
        // onTagSelected or updateToggleColors for this row.
        lifeCycleOwner?.let { owner ->
            if (observer != null) {
                tagWithSelection?.selectedAddressTag?.let { LiveDataBinder.observe(it, owner, observer) }
                if (actions != null) {
                    // When the item has no enabled flag to observe, the stroke falls back to
                    // sushi_grey_400 and the button's enabled state is left unchanged.
                    tagWithSelection?.enabled?.let {
                        LiveDataBinder.observe(
                            it,
                            owner,
                            actions,
                        )
                    } ?: toggleButton.setGradientColor(R.color.sushi_grey_400)
                } else {
                    toggleButton.setGradientColor(R.color.sushi_grey_400)
                }
            }
        }
    }

    /**
     * Picks colors from the toggle's current state. It uses the tag's selected or unselected
     * TagColorConfig when present, and theme and token defaults otherwise.
     */
    fun updateToggleColors() {
        if (toggleButton.isToggledOn) {
            // Comparing the let result with null sends a tag without selectedTagColorConfig to the
            // default colors below. With a config, each color comes from it, falling back per
            // color to a theme value when the context or the resolved color is null.
            if (tagWithSelection?.addressTag?.selectedTagColorConfig?.let { config: TagColorConfig ->
                    toggleButton.setOutlineBgColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.bgColorData,
                            )
                        }
                            ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050),
                    )
                    toggleButton.setOutlineTextColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.textColorData,
                            )
                        }
                            ?: ResourceUtils.getColor(toggleButton.context, R.color.sushi_black),
                    )
                    // The prefix icon takes the config's text color, or a fixed ColorData when the
                    // config has none.
                    toggleButton.textViewPrefixIconData
                        .setColor(config.textColorData ?: ColorData("500", "black"))
                    toggleButton.setGradientColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.strokeColorData,
                            )
                        }
                            ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                    )
                } == null
            ) {
                // Default selected look: themeColor050 fill, brand text and icon tokens, and
                // themeColor500 stroke.
                toggleButton.setOutlineBgColor(ResourceUtils.getColorFromAttr(R.attr.themeColor050))
                toggleButton.setOutlineTextColor(
                    ActivityResolver.getColorFromToken(
                        context,
                        ColorToken.COLOR_TEXT_BRAND,
                    ),
                )
                toggleButton.textViewPrefixIconData.setColor(
                    ColorData(
                        "500",
                        "red",
                        null,
                        null,
                        null,
                        null,
                        BucketData(ColorToken.COLOR_TEXT_BRAND),
                    ),
                )
                toggleButton.setGradientColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
            }
        } else {
            // Same pattern for the off state, keyed on unSelectedTagColorConfig; here each color
            // falls back to the surface-primary token or sushi_grey_400.
            if (tagWithSelection?.addressTag?.unSelectedTagColorConfig?.let { config: TagColorConfig ->
                    toggleButton.setTransparentStateBgColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.bgColorData,
                            )
                        }
                            ?: ActivityResolver.getColorFromToken(
                                context,
                                ColorToken.COLOR_SURFACE_PRIMARY,
                            ),
                    )
                    toggleButton.setOutlineBgColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.bgColorData,
                            )
                        }
                            ?: ActivityResolver.getColorFromToken(
                                context,
                                ColorToken.COLOR_SURFACE_PRIMARY,
                            ),
                    )
                    toggleButton.setOutlineTextColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.textColorData,
                            )
                        }
                            ?: ResourceUtils.getColor(context, R.color.sushi_grey_400),
                    )
                    toggleButton.textViewPrefixIconData
                        .setColor(config.textColorData ?: ColorData("400", "grey"))
                    toggleButton.setGradientColor(
                        context?.let {
                            ActivityResolver.getColorFromData(
                                it,
                                config.strokeColorData,
                            )
                        }
                            ?: ResourceUtils.getColor(
                                context,
                                R.color.sushi_grey_400,
                            ),
                    )
                } == null
            ) {
                // Default unselected look: secondary surface fill, tertiary text and icon tokens,
                // and intense border stroke.
                toggleButton.setTransparentStateBgColor(
                    ActivityResolver.getColorFromToken(
                        context,
                        ColorToken.COLOR_SURFACE_SECONDARY,
                    ),
                )
                toggleButton.setOutlineBgColor(
                    ActivityResolver.getColorFromToken(
                        context,
                        ColorToken.COLOR_SURFACE_SECONDARY,
                    ),
                )
                toggleButton.setOutlineTextColor(
                    ActivityResolver.getColorFromToken(
                        context,
                        ColorToken.COLOR_TEXT_TERTIARY,
                    ),
                )
                toggleButton.textViewPrefixIconData.setColor(
                    ColorData(
                        "400",
                        "grey",
                        null,
                        null,
                        null,
                        null,
                        BucketData(ColorToken.COLOR_TEXT_TERTIARY),
                    ),
                )
                toggleButton.setGradientColor(
                    ActivityResolver.getColorFromToken(
                        context,
                        ColorToken.COLOR_BORDER_INTENSE,
                    ),
                )
            }
        }
    }

    /**
     * Mirrors the tag's enabled flag onto the button; a null value leaves the button enabled.
     */
    private class TagActionsListener(val item: LocationTagItemVH) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            item.toggleButton.isEnabled = value ?: true
        }
    }

    /**
     * An off toggle reports null to applyTag; any other event reports this row's tag, which is
     * null while nothing is bound.
     */
    private class ToggleClickListener(val item: LocationTagItemVH) : ZUKToggleButton.ToggleButtonClickListener {
        override fun onToggleButtonClicked(event: ZUKToggleButton.ToggleButtonEvent) {
            val selectedValue: AddressTag? =
                if (event === ZUKToggleButton.ToggleButtonEvent.TOGGLE_OFF) null else item.tagWithSelection?.addressTag
            item.tagsInteraction?.applyTag(selectedValue)
        }
    }

    /**
     * Calls onTagSelected before recoloring, so the interaction sees the new tag first. This runs
     * for every value the observed source delivers.
     */
    private inner class FormObserverDispatcher(val pItem: LocationTagItemVH) :
        Observer<AddressTag?> {
        override fun onChanged(value: AddressTag?) {
            pItem.tagsInteraction?.onTagSelected(value)
            pItem.updateToggleColors()
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
