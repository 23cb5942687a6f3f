/*
 * Provides a base bottom sheet fragment whose dialog draws edge to edge and uses
 * EdBottomSheetTheme. Subclasses override the ratio hooks and return their container and spacer
 * views, and onViewCreated turns those ratios into pixel heights from the screen height. Attach
 * and detach are reported to AppContextHolder.communicator under the class's canonical name.
 * WindowUtils configures the dialog window once right away and again in a posted callback.
 */
package com.application.zomato.eduikit.base.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowCompat
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.WindowUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver

open class BlurBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val pageName by lazy {
        this::class.java.canonicalName.toString()
    }

    /**
     * Final so every subclass gets the edge-to-edge dialog; theme holds the style that setStyle
     * set in onCreate.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BlurBottomSheetDialog(requireContext(), theme)
    }

    /**
     * Hooks for subclasses: the ratios are fractions of the screen height, and the null defaults
     * skip all sizing in onViewCreated.
     */
    open fun getMinHeightRatio() = 0.25F
    open fun getHeightRatio() = 0.55F
    open fun getSpacerView(): View? = null
    open fun getContainerLayout(): ConstraintLayout? = null

    /**
     * Clones the given inflater with the EdTheme style applied.
     * */
    fun createThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.EdTheme
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppContextHolder.communicator.sendEvent(
            UI_EVENT_TYPE.ATTACHED,
            UI_TYPE.FRAGMENT,
            pageName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which reads theme, so the dialog is built with this style.
        setStyle(STYLE_NORMAL, R.style.EdBottomSheetTheme)
    }

    override fun onDetach() {
        AppContextHolder.communicator.sendEvent(
            UI_EVENT_TYPE.DETACHED,
            UI_TYPE.FRAGMENT,
            pageName
        )
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            WindowUtils.setupWindow(it)
        }

        val containerLayout = getContainerLayout()
        // With a 2000 px screen and the default 0.25 ratio, the container's minimum height is 500
        // px.
        containerLayout?.minHeight =
            (getMinHeightRatio() * ActivityResolver.screenHeight()).toInt()

        // The default 0.55 ratio gives 1100 px on a 2000 px screen; it is applied only when a
        // spacer view is returned.
        val newHeightPx = (getHeightRatio() * ActivityResolver.screenHeight()).toInt()
        getContainerLayout()?.let { layout ->
            val constraintSet = ConstraintSet()
            // Cloning copies the layout's existing constraints, so applyTo changes only the spacer
            // height.
            constraintSet.clone(layout)
            // Resize the spacer view to the requested share of the screen height
            getSpacerView()?.let { spacer ->
                constraintSet.getConstraint(spacer.id).layout.mHeight = newHeightPx
            }
            constraintSet.applyTo(layout)
        }
        // Repeats the window setup in a callback queued on the view, so it runs after the current
        // pass.
        getView()?.post {
            dialog?.window?.let {
                WindowUtils.setupWindow(it)
            }
        }
    }

    class BlurBottomSheetDialog(
        context: Context,
        theme: Int
    ) : BottomSheetDialog(
        context,
        theme
    ) {
        /**
         * Disables decor fitting, and fitsSystemWindows on the container and coordinator, so the
         * sheet draws under the system bars without inset padding.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
            findViewById<View>(R.id.container)?.fitsSystemWindows = false
            findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
        }
    }
}
