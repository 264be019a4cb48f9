package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.lookapp.R;

/**
 * The photo source popup: camera, album and cancel, each handed to the caller's listener (which
 * tells them apart by id and dismisses the popup itself). The caller shows it.
 */
public class UploadPic extends PopupWindow {

    public UploadPic(Context context, View.OnClickListener onClickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pw_upload_pic, null);
        view.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(onClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // focusable with a background, so a touch outside or the back key closes it
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_ccc)));
        setAnimationStyle(R.style.AnimBottom);
    }
}
