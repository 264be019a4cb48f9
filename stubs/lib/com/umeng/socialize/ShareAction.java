// Stand-in for Umeng share's ShareAction (a sharing service), written for this app from its callers. It reaches
// no platform: a share is logged and kept in SHARED, then the listener is told it succeeded.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** One share as the stand-in received it. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String text;
        public final File image;

        Shared(SHARE_MEDIA platform, String text, File image) {
            this.platform = platform;
            this.text = text;
            this.image = image;
        }

        @Override
        public String toString() {
            return platform + " text=" + text + " image=" + image;
        }
    }

    /** Every share made in this process, oldest first. */
    public static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<Shared>());

    private String text;
    private UMImage image;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share board: shares to the first platform of the display list. */
    public void open() {
        shareTo(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    public void share() {
        shareTo(platform);
    }

    private void shareTo(final SHARE_MEDIA target) {
        Shared shared = new Shared(target, text, image == null ? null : image.getFile());
        SHARED.add(shared);
        Log.i("ShareAction", "stand-in share: " + shared);
        if (listener != null) {
            final UMShareListener l = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onStart(target);
                    l.onResult(target);
                }
            });
        }
    }
}
