/*
 * When a dialog is dismissed, clears all pending callbacks and messages on PopupHelper's shared
 * handler, since a null token matches every one of them.
 */
package com.application.zomato.eduikit.popup;

import android.content.DialogInterface;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PopupHelper.handler.removeCallbacksAndMessages(null);
    }
}
