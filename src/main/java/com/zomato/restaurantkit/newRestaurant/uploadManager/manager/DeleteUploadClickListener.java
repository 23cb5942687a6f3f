// Called-members-only shell: deleting an upload belongs to the photo upload service, which is not rebuilt.
package com.zomato.restaurantkit.newRestaurant.uploadManager.manager;

import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog;
import com.zomato.zdatakit.userModals.UploadObject;

public final class DeleteUploadClickListener implements ZAlertDialog.DialogListener {
    public final UploadObject uploadObject;

    public DeleteUploadClickListener(UploadObject uploadObject) {
        this.uploadObject = uploadObject;
    }

    @Override
    public void onPositiveButtonClicked(ZAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClicked(ZAlertDialog dialog) {
        dialog.dismiss();
    }
}
