// Part of the GalleryFinal stand-in, built in code (no layout): starts the platform camera or content picker,
// keeps the photos as files and hands their paths to GalleryFinal's waiting callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Runs one GalleryFinal.open request. onCreate starts the platform camera or picker, but when the
 * screen is recreated it only restores the camera file path kept by onSaveInstanceState.
 * onActivityResult collects the photo files, and finishWith closes the screen and passes them to
 * GalleryFinal.deliver. The real library has the user choose photos in its own gallery screens
 * instead.
 */
public class GalleryStandInActivity extends Activity {

    static final String EXTRA_GALLERY = "gallery";
    static final String EXTRA_REQUEST_CODE = "requestCode";
    static final String EXTRA_MAX_SIZE = "maxSize";
    private static final String STATE_CAMERA_FILE = "cameraFile";

    private boolean gallery;
    private int requestCode;
    private int maxSize;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gallery = getIntent().getBooleanExtra(EXTRA_GALLERY, false);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        if (gallery) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
        } else {
            cameraFile = newFile("jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "No app to take or pick a photo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            if (cameraFile != null) {
                cameraFile.delete();
            }
            finishWith(null, "Cancelled");
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        if (!gallery) {
            if (cameraFile != null && cameraFile.length() > 0) {
                photos.add(new PhotoInfo(cameraFile.getPath()));
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            try {
                // The platform picker sets no limit, so images beyond maxSize are silently dropped
                // here. The real picker instead stops the user at maxSize.
                for (int i = 0; i < uris.size() && i < maxSize; i++) {
                    photos.add(new PhotoInfo(copy(uris.get(i)).getPath()));
                }
            } catch (IOException | SecurityException e) {
                finishWith(null, "Could not read the picked image: " + e.getMessage());
                return;
            }
        }
        if (photos.isEmpty()) {
            finishWith(null, "No photo");
        } else {
            finishWith(photos, null);
        }
    }

    private File copy(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = newFile(ext == null ? "jpg" : ext);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** A new file whose name has an extension (callers cut the name at its last dot). */
    private File newFile(String ext) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File dir = new File(getExternalCacheDir(), "galleryfinal");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + stamp + "." + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + stamp + "_" + i + "." + ext);
        }
        return file;
    }

    private void finishWith(List<PhotoInfo> photos, String error) {
        finish();
        GalleryFinal.deliver(requestCode, photos, error);
    }
}
