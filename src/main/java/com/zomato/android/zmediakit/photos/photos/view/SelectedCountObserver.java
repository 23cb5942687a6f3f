/*
 * Observer for the selected count: it enables the preview button only when the count is non-zero
 * and sets a count label. The wording depends on the media_type argument, mapped through
 * MediaUtils.getMediaType, and on whether the count is zero, one or more.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import android.widget.TextView;

import com.application.zomato.district.R;
import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel;
import com.zomato.lifecycle.LifecycleObserver;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;

public final class SelectedCountObserver implements LifecycleObserver {
    public final SelectMediaActivity activity;

    public SelectedCountObserver(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        SelectMediaActivity selectMediaActivity = this.activity;
        // A count of zero disables the preview button; any other value, including a negative one,
        // enables it.
        selectMediaActivity.binding.buttonPreview.setEnabled(num.intValue() != 0);
        TextView textView = selectMediaActivity.binding.selectedMediaCount;
        SelectMediaViewModel selectMediaViewModel = selectMediaActivity.viewModel;
        int intValue = num.intValue();
        // Reads media_type from the view model's arguments, the same key the album screen
        // receives, so the label wording matches the chosen media kind.
        MediaType mediaType = MediaUtils.getMediaType(selectMediaViewModel.arguments.getString("media_type"));
        String str = null;
        // For zero no string is chosen, so null is set and the label shows nothing.
        if (intValue != 0) {
            if (intValue != 1) {
                // Counts above one use the plural strings formatted with the number; for example,
                // 3 with VIDEOS gives multiple_videos_selected for 3. Any type other than VIDEOS
                // or IMAGES_AND_VIDEOS uses the photo wording.
                switch (mediaType) {
                    case VIDEOS:
                        str = AtomicInitHolder.getStringWithNumber(R.string.multiple_videos_selected, intValue);
                        break;
                    case IMAGES_AND_VIDEOS:
                        str = AtomicInitHolder.getStringWithNumber(R.string.multiple_media_selected, intValue);
                        break;
                    default:
                        str = AtomicInitHolder.getStringWithNumber(R.string.multiple_photos_selected, intValue);
                        break;
                }
            } else {
                // A count of exactly one uses the fixed singular strings and takes no number.
                switch (mediaType) {
                    case VIDEOS:
                        str = AtomicInitHolder.getString(R.string.one_video_selected);
                        break;
                    case IMAGES_AND_VIDEOS:
                        str = AtomicInitHolder.getString(R.string.one_media_selected);
                        break;
                    default:
                        str = AtomicInitHolder.getString(R.string.one_photo_selected);
                        break;
                }
            }
        }
        textView.setText(str);
    }
}
