/*
 * Reacts to each vertical offset change of an AppBarLayout by restyling the owning
 * ResPageV2Fragment's toolbar, header and status bar. The offset becomes a collapse fraction. The
 * fragment's tabState field records whether the bar was last seen expanded (0) or fully collapsed
 * (1), so the color and alpha swap runs once per transition. Video resume or pause runs on every
 * callback. The fraction then drives the collapsing toolbar's scrim color and the header alphas.
 * The status bar style is chosen last, and only while the fragment is added and its activity is
 * alive.
 */
package com.zomato.dining.resPageV2

import com.application.zomato.district.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.ResPageToolbarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.DeviceUtils

class AppBarOffsetListener(val fragment: ResPageV2Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        val abs = Math.abs(verticalOffset)
        // Collapse fraction: with totalScrollRange 400 and verticalOffset -100, offset is 100/400
        // = 0.25. A range of 0 gives NaN at offset 0, or Infinity otherwise. The range checks
        // below send NaN to the last scrim branch and Infinity to the offset > 1 branch.
        val offset = abs.toFloat() / scrollRange
        // Any position short of the full scroll range counts as expanded; only abs reaching
        // scrollRange counts as collapsed.
        if (abs < scrollRange) {
            // The tabState guard makes the restyle run only when switching from collapsed (1) to
            // expanded (0), not on every pixel of scroll.
            if (fragment.tabState != 0) {
                fragment.tabState = 0
                fragment.binding.toolbar.titleText.setTextColor(fragment.getDisabledTextColor())
                val res_pageToggleData = fragment.rightToggleData
                // The toggle keeps its own color while its data is selected; it is recolored only
                // when there is no toggle data or it is unselected.
                if (res_pageToggleData == null || !res_pageToggleData.isSelected) {
                    fragment.toggleButton?.setTextColor(fragment.getDisabledTextColor())
                }
                val view = fragment.headerContainer
                // Expanded look: header fully visible, solid toolbar background hidden. The
                // collapsed branch swaps both values.
                view?.alpha = 1.0f
                fragment.binding.toolbar.toolbarBackground.alpha = 0.0f
                val iconViews = fragment.iconViews
                // Entries that getOrNull returns as null are skipped by the safe call.
                for (index in 0 until iconViews.size) {
                    (ActivityStateChecker.getOrNull(index, iconViews) as ZIconFontTextView?)?.setTextColor(fragment.getDisabledTextColor())
                }
                // The shared helper gets true here and false in the collapsed branch, so both
                // branches finish with the same toolbar color pass.
                ResPageToolbarUtils.updateToolbarColors(
                    fragment.viewModel.toolbarConfig,
                    true,
                    fragment.context,
                    fragment.binding.toolbar.titleText,
                    fragment.binding.toolbar.toolbarContainer,
                    iconViews
                )
            }
            // This runs on every callback while expanded, not only on transition, so the media
            // observer is asked to resume on each offset change.
            fragment.mediaVideoLifecycleObserver?.resumeVideo()
        } else {
            if (fragment.tabState != 1) {
                fragment.tabState = 1
                fragment.binding.toolbar.titleText.setTextColor(fragment.getIconColor())
                val res_pageToggleData = fragment.rightToggleData
                if (res_pageToggleData == null || !res_pageToggleData.isSelected) {
                    fragment.toggleButton?.setTextColor(fragment.getIconColor())
                }
                val view = fragment.headerContainer
                view?.alpha = 0.0f
                fragment.binding.toolbar.toolbarBackground.alpha = 1.0f
                val iconViews = fragment.iconViews
                for (index in 0 until iconViews.size) {
                    (ActivityStateChecker.getOrNull(index, iconViews) as ZIconFontTextView?)?.setTextColor(fragment.getIconColor())
                }
                ResPageToolbarUtils.updateToolbarColors(
                    fragment.viewModel.toolbarConfig,
                    false,
                    fragment.context,
                    fragment.binding.toolbar.titleText,
                    fragment.binding.toolbar.toolbarContainer,
                    iconViews
                )
            }
            // As with resume, pause is requested on every callback while fully collapsed.
            fragment.mediaVideoLifecycleObserver?.pauseVideo()
        }
        // In range, the scrim opacity drops only slightly, from 1.0 at offset 0 to 0.9 at offset
        // 1, while header layout and overlay fade linearly. At offset 0.25 that is opacity 0.975
        // and alpha 0.75.
        if (0.0 <= offset && offset <= 1.0) {
            fragment.createDefaultColorPair()
            // Without a context the scrim falls back to the color_white resource instead of the
            // themed background token.
            fragment.binding.collapsingToolbar.setContentScrimColor(
                fragment.context?.let { context ->
                    return@let ActivityResolver.resolveColor(
                        context,
                        ColorData(
                            "white",
                            "500",
                            opacity = (1.0f - offset / 10).toDouble(),
                            bucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                        )
                    )
                } ?: ResourceUtils.getColor(fragment.context, R.color.color_white))
            fragment.binding.headerLayout.rootView.alpha = 1.0f - offset
            fragment.binding.headerOverlay.rootView.alpha = 1.0f - offset
        } else {
            // Out-of-range values are clamped and logged. Above 1 the header is hidden; below 0 or
            // NaN it is fully shown. headerOverlay keeps its last alpha in both cases.
            if (offset > 1) {
                fragment.binding.collapsingToolbar.setContentScrimColor(
                    fragment.context?.let { context ->
                        return@let ActivityResolver.resolveColor(
                            context,
                            ColorData(
                                "white",
                                "500",
                                bucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                            )
                        )
                    } ?: ResourceUtils.getColor(fragment.context, R.color.color_white))
                fragment.binding.headerLayout.rootView.alpha = 0.0f
                AtomicInitHolder.log("Offset is greater than 1 $offset")
            } else {
                fragment.binding.collapsingToolbar.setContentScrimColor(
                    fragment.context?.let { context ->
                        return@let ActivityResolver.resolveColor(
                            context,
                            ColorData(
                                "white",
                                "500",
                                opacity = 1.0,
                                bucket = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)
                            )
                        )
                    } ?: ResourceUtils.getColor(fragment.context, R.color.color_white))
                fragment.binding.headerLayout.rootView.alpha = 1.0f
                AtomicInitHolder.log("Offset is less than 0 $offset")
            }
        }
        // Below 0.9 the default status bar is used. From 0.9 on, the collapsed style applies
        // except in dark mode, which keeps the default.
        if (offset < 0.9f) {
            // Status bar changes are skipped when the fragment is detached or its activity is
            // finishing or destroyed; inside run, this is that live activity.
            fragment.takeIf { it.isAdded }?.let { it.activity?.takeIf { !it.isFinishing && !it.isDestroyed } }
                ?.run {
                    (fragment.activity as? ResPageV2Activity)?.applyDefaultStatusBar(this)
                }
        } else {
            fragment.takeIf { it.isAdded }?.let { it.activity?.takeIf { !it.isFinishing && !it.isDestroyed } }
                ?.run {
                    if (DeviceUtils.isDarkMode()) {
                        (fragment.activity as? ResPageV2Activity)?.applyDefaultStatusBar(this)
                    } else {
                        (fragment.activity as? ResPageV2Activity)?.applyCollapsedStatusBar(this)
                    }
                }
        }
    }
}
