/*
 * Handles the return from a launched activity by reading the system animator duration scale. It
 * then either closes the stories screen or re-renders its current data. onActivityResult turns the
 * setting into a three-state flag, and checkAnimationScale acts on that flag.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class AnimationScaleResultCallback(val context: Context, val parentFragment: ZStoriesParentFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // The flag is true when the scale is anything other than 0, and 1 is used when the setting
        // is unset. A thrown exception is logged and gives null, which the check below handles the
        // same way as enabled.
        val areAnimationsEnabled: Boolean? = try {
            Settings.System.getFloat(context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
        } catch (e: Exception) {
            AtomicInitHolder.logException(e)
            null
        }
        checkAnimationScale(areAnimationsEnabled, parentFragment)
    }

    // Closes the screen when system animations are turned off, otherwise re-renders the current stories data
    private fun checkAnimationScale(areAnimationsEnabled: Boolean?, parentFragment: ZStoriesParentFragment) {
        if (areAnimationsEnabled == false) {
            // The activity is taken only while the fragment is added, and finish is skipped when
            // the activity is already finishing or destroyed.
            val fragmentActivity = (if (parentFragment.isAdded) parentFragment else null)?.activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                parentFragment.activity?.finish()
            }
        } else {
            // Nothing is re-rendered when the view model, its LiveData or the current value is
            // null.
            parentFragment.viewModel?.storiesLiveData?.value?.let {
                parentFragment.handleStoriesResource(it)
            }
        }
    }

}
