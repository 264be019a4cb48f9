// Stand-in for GalleryFinal, written for this app from its callers: takes a photo with the platform camera or
// picks images with the platform content picker (through GalleryStandInActivity) and hands back their files.
// The app's start-up code must call init(Context) once.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static Context appContext;
    private static OnHanlderResultCallback pending;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(false, requestCode, 1, callback);
    }

    /** Lets the user pick up to maxSize images. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(true, requestCode, maxSize, callback);
    }

    private static void open(boolean gallery, int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (appContext == null) {
            throw new IllegalStateException("GalleryFinal.init(Context) was not called");
        }
        pending = callback;
        appContext.startActivity(new Intent(appContext, GalleryStandInActivity.class)
                .putExtra(GalleryStandInActivity.EXTRA_GALLERY, gallery)
                .putExtra(GalleryStandInActivity.EXTRA_REQUEST_CODE, requestCode)
                .putExtra(GalleryStandInActivity.EXTRA_MAX_SIZE, maxSize)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called on the main thread by GalleryStandInActivity: photos, or null and an error. */
    static void deliver(int requestCode, List<PhotoInfo> photos, String error) {
        OnHanlderResultCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (photos != null) {
            callback.onHanlderSuccess(requestCode, photos);
        } else {
            callback.onHanlderFailure(requestCode, error);
        }
    }
}
