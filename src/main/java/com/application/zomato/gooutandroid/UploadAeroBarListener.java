/*
 * Handles taps on the aero bar entry for one upload, using the UploadManager and UploadObject
 * passed to the first constructor. Dismiss shows a delete confirmation dialog, whose answer
 * DeleteUploadClickListener handles. The dialog is skipped when the manager's deleted set already
 * holds the upload's id or there is no usable current activity. Retry starts UploadService from
 * the manager's context, with the upload object and a fixed type in the intent extras.
 */
package com.application.zomato.gooutandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.district.R;
import com.zomato.android.zcommons.aerobar.AeroBarActionListener;
import com.zomato.android.zcommons.aerobar.AeroBarData;
import com.zomato.android.zcommons.aerobar.AeroBarHelper;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.BaseUploadManager;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.DeleteUploadClickListener;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.UploadService;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog;
import com.zomato.zdatakit.userModals.UploadObject;
import com.zomato.zdatakit.utils.Utils;

public final class UploadAeroBarListener implements AeroBarActionListener {
    /**
     * Both fields are typed Object because the second constructor stores other types in them. The
     * handlers cast them to UploadManager and UploadObject, which holds only for listeners made
     * with the first constructor.
     */
    public final Object uploadManager;
    public final Object uploadObject;

    public UploadAeroBarListener(UploadManager uploadManager, UploadObject uploadObject) {
        this.uploadManager = uploadManager;
        this.uploadObject = uploadObject;
    }

    @Override // com.zomato.android.zcommons.aerobar.AeroBarActionListener
    public final void onDismissClicked(AeroBarData aeroBarData) {
        Activity activity = AeroBarHelper.instance.getCurrentActivity();
        UploadManager manager = (UploadManager) this.uploadManager;
        UploadObject upload = (UploadObject) this.uploadObject;
        int uploadId = upload.uploadId;
        // For example, with a live activity and id 7 already in deletedUploadIds, no dialog
        // appears. The null and isActivityInvalid checks keep the dialog from opening without a
        // usable activity.
        if (!manager.deletedUploadIds.contains(uploadId) && activity != null && !Utils.isActivityInvalid(activity)) {
            ZAlertDialog.Builder builder = new ZAlertDialog.Builder(activity);
            builder.message = AtomicInitHolder.getString(R.string.review_delete_ask);
            builder.positiveText = AtomicInitHolder.getString(R.string.ok);
            builder.negativeText = AtomicInitHolder.getString(R.string.cancel);
            builder.dialogListener = new DeleteUploadClickListener(upload);
            builder.show();
        }
    }

    @Override // com.zomato.android.zcommons.aerobar.AeroBarActionListener
    public final void onAeroBarClicked(AeroBarData aeroBarData) {
        AeroBarHelper.instance.getCurrentActivity();
        UploadObject upload = (UploadObject) this.uploadObject;
        int resId = upload.resId;
        upload.getExperience();
        throw null;
    }

    @Override // com.zomato.android.zcommons.aerobar.AeroBarActionListener
    public final void onRetryClicked(AeroBarData aeroBarData) {
        BaseUploadManager manager = (UploadManager) this.uploadManager;
        // The intent uses the manager's context, not the current activity, so retry does not
        // depend on an activity being on screen, unlike dismiss.
        Intent intent = new Intent(manager.context, UploadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_UPLOAD_OBJECT", (UploadObject) this.uploadObject);
        bundle.putInt("EXTRA_UPLOAD_TYPE", 1);
        // putExtras adds the bundle's entries as top-level intent extras under the two keys above.
        intent.putExtras(bundle);
        manager.context.startService(intent);
    }

    @Override // com.zomato.android.zcommons.aerobar.AeroBarActionListener
    public final void onSecondaryActionClicked(AeroBarData aeroBarData) {
        onAeroBarClicked(aeroBarData);
        throw null;
    }

    public UploadAeroBarListener(DistrictAppComponent districtAppComponent, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.uploadObject = districtAppComponent;
        this.uploadManager = viewModelComponentBuilder;
    }
}
