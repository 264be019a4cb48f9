// Stand-in for the Android-PickerView library, written for this app from its callers, not recalled from the
// maker's code.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/** The bottom dialog both pickers share: a Cancel / Submit bar over a row of wheels. */
class PickerDialog {

    final Dialog dialog;
    final LinearLayout wheels;
    final TextView cancel;
    final TextView submit;

    PickerDialog(Context context, int bgColor, boolean outSideCancelable) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(bgColor);
        LinearLayout bar = new LinearLayout(context);
        cancel = button(context, bar);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        submit = button(context, bar);
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private static TextView button(Context context, LinearLayout bar) {
        TextView button = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        bar.addView(button);
        return button;
    }

    /** Adds a wheel in a frame that draws its two divider lines in dividerColor; text size in sp, 0 keeps it. */
    NumberPicker addWheel(int textSizeSp, int textColor, int dividerColor) {
        Context context = wheels.getContext();
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setTextSize, setTextColor and setSelectionDividerHeight exist from Android 10 on
        if (Build.VERSION.SDK_INT >= 29) {
            if (textSizeSp > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setTextColor(textColor);
            wheel.setSelectionDividerHeight(0);
        }
        wheels.addView(new DividerFrame(context, wheel, dividerColor),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets the wheel's range and labels and the value, kept within the range; returns the value set. */
    static int setRange(NumberPicker wheel, int min, int max, String[] labels, int value, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        // after the range: wrapping needs more values than the wheel shows
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        return wheel.getValue();
    }

    /** Draws the lines above and below the middle of the wheel's three rows. */
    private static class DividerFrame extends FrameLayout {

        private final Paint paint = new Paint();

        DividerFrame(Context context, NumberPicker wheel, int color) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(color);
            paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
            addView(wheel);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float third = getHeight() / 3f;
            canvas.drawLine(0, third, getWidth(), third, paint);
            canvas.drawLine(0, 2 * third, getWidth(), 2 * third, paint);
        }
    }
}
