package com.belvoro.lookapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The progress dialog of BaseActivity: a small spinner alone, in the given theme.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        setCanceledOnTouchOutside(false);
    }
}
