// Stand-in for the Android-PickerView library, written for this app from its callers, not recalled from the
// maker's code.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A bottom dialog with one wheel over the list given to setPicker. Submit hands the picked index to the listener
 * as options1 (options2 and options3 are 0: callers use one list only).
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final PickerDialog frame;
    private final NumberPicker wheel;

    private OptionsPickerView(final Builder b) {
        frame = new PickerDialog(b.context, Color.WHITE, true);
        frame.cancel.setText("取消");
        frame.cancel.setTextColor(b.cancelColor);
        frame.submit.setText("确定");
        frame.submit.setTextColor(b.submitColor);
        frame.cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        frame.submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        wheel = frame.addWheel(0, b.textColorCenter, b.dividerColor);
        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.dialog.dismiss();
                b.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });
    }

    /** The items, shown from the first; an empty list leaves one blank row. */
    public void setPicker(List<String> items) {
        String[] labels = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        PickerDialog.setRange(wheel, 0, labels.length - 1, labels, 0, false);
    }

    public void show() {
        frame.dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 17;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = Color.GRAY;
        private int textColorCenter = Color.BLACK;
        private int dividerColor = Color.LTGRAY;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size of Submit and Cancel, in sp. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Colour of the wheel's text. */
        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
