/*
 * Runs an update flow from a dialog. On consent, OkHttp downloads url into update.apk under the
 * app's external files directory, or the cache directory when that is unavailable, and a
 * horizontal progress dialog is fed from the network thread through a main-looper Handler. Once
 * the file is saved, the progress dialog closes and a second dialog offers to install it through a
 * FileProvider content URI. A network error, a non-2xx status, a missing body or a read or write
 * error closes the progress dialog and shows a toast instead.
 */
package com.belvoro.lookapp.checkversion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers a newer app version: on "update" downloads the package from url with a progress
 * dialog, then offers to install it. Creating the object starts it all.
 */
public class MyCheckVersion {

    /**
     * A fixed name, so each download truncates and overwrites the previous file in the same
     * directory.
     */
    private static final String APK_NAME = "update.apk";

    private final Context context;
    private final Activity activity;
    private final String url;
    /**
     * Bound to the main looper, so Runnables posted from OkHttp's callback thread run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in download before the call is queued, so the callbacks that update or dismiss it
     * find it set.
     */
    private ProgressDialog progressDialog;

    public MyCheckVersion(Context context, Activity activity, String url) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        // Builds and shows a dialog from activity, so the constructor has to run on the UI thread.
        new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download() {
        // getExternalFilesDir returns null when shared storage is not available; the cache
        // directory is the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File apk = new File(dir, APK_NAME);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载新版本");
        progressDialog.setMax(100);
        // Not cancelable, so the dialog stays until the download either succeeds or fails.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // OkHttp runs the call and its callback on its own thread; the UI is touched via handler.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        downloadFailed();
                        return;
                    }
                    save(body, apk);
                } catch (IOException e) {
                    downloadFailed();
                    return;
                }
                // Reached only when save returned normally, so install is offered only after the
                // stream was read to its end.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        offerInstall(apk);
                    }
                });
            }
        });
    }

    private void save(ResponseBody body, File apk) throws IOException {
        // OkHttp gives -1 when the size is unknown; the total > 0 check then skips every progress
        // update.
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // Multiplying before dividing keeps whole percents in long arithmetic: 4096 of
                    // 8192 bytes gives 4096 * 100 / 8192 = 50.
                    final int percent = (int) (done * 100 / total);
                    // One post per chunk read; percent is final so the Runnable can capture it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(percent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Called from OkHttp's thread, so the dismiss and the toast are both posted to the main
     * thread.
     */
    private void downloadFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void offerInstall(final File apk) {
        new AlertDialog.Builder(activity)
                .setTitle("下载完成")
                .setMessage("是否安装新版本？")
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        install(apk);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void install(File apk) {
        // The authority must match a FileProvider that the app declares as package name plus
        // .fileprovider, and the file must lie under one of its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The grant lets the installer read the content URI; NEW_TASK allows starting from a
        // context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
