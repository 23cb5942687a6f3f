// Called-members-only shell: the review photo upload service (EXTRA_UPLOAD_OBJECT, EXTRA_UPLOAD_TYPE) is not rebuilt; it stops at once.
package com.zomato.restaurantkit.newRestaurant.uploadManager.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
