package com.belvoro.lookapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.R;

/**
 * A confirm dialog that shows itself when built: the message, a cancel button that closes it, and
 * a confirm button (its text given) that closes it and calls onConfirm.
 */
public class Dialog extends android.app.Dialog {

    public Dialog(Context context, String confirmText, String message, final View.OnClickListener onConfirm) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_confirm_message)).setText(message);
        TextView confirm = (TextView) findViewById(R.id.dialog_confirm_ok);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm.onClick(v);
            }
        });
        findViewById(R.id.dialog_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
