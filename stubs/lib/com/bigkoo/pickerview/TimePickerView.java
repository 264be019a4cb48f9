// Stand-in for the Android-PickerView library, written for this app from its callers, not recalled from the
// maker's code.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with year / month / day wheels (those setType turns on), kept within setRangDate. Submit hands
 * the picked day, at midnight, to the listener; the hidden fields keep today's values. Hour, minute and second
 * wheels are not made: no caller turns them on.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final PickerDialog frame;
    private final Builder builder;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    private TimePickerView(Builder b) {
        builder = b;
        start = b.start != null ? b.start : date(1900, 0, 1);
        end = b.end != null ? b.end : date(2100, 11, 31);
        frame = new PickerDialog(b.context, b.bgColor, b.outSideCancelable);
        button(frame.cancel, b.cancelText, b.cancelColor);
        button(frame.submit, b.submitText, b.submitColor);
        year = wheel(b.type[0], "年");
        month = wheel(b.type[1], "月");
        day = wheel(b.type[2], "日");

        Calendar now = Calendar.getInstance();
        updateRanges(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(year.getValue(), month.getValue(), day.getValue());
            }
        };
        year.setOnValueChangedListener(relink);
        month.setOnValueChangedListener(relink);

        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.dialog.dismiss();
                builder.listener.onTimeSelect(date(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), v);
            }
        });
    }

    public void show() {
        frame.dialog.show();
    }

    private static void button(TextView view, String text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }

    private NumberPicker wheel(boolean shown, String unit) {
        NumberPicker wheel = frame.addWheel(builder.contentSize, Color.BLACK, Color.LTGRAY);
        ((View) wheel.getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown && builder.centerLabel) {
            // the unit stands once beside the wheel instead of after every number
            TextView label = new TextView(builder.context);
            label.setText(unit);
            label.setTextColor(Color.BLACK);
            frame.wheels.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return wheel;
    }

    /**
     * Sets year, month and day, each kept within the range; months narrow to the range's ends in its first and
     * last year, days to the month's length and the ends.
     */
    private void updateRanges(int y, int m, int d) {
        y = setRange(year, "年", start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        boolean first = y == start.get(Calendar.YEAR);
        boolean last = y == end.get(Calendar.YEAR);
        m = setRange(month, "月", first ? start.get(Calendar.MONTH) + 1 : 1,
                last ? end.get(Calendar.MONTH) + 1 : 12, m);
        int maxDay = date(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, "日", first && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1,
                last && m == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH) : maxDay, d);
    }

    private int setRange(NumberPicker wheel, String unit, int min, int max, int value) {
        String suffix = builder.centerLabel ? "" : unit;
        String[] labels = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            labels[i - min] = i + suffix;
        }
        return PickerDialog.setRange(wheel, min, max, labels, value, builder.cyclic);
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int cancelColor = Color.GRAY;
        private int submitColor = 0xFF057DFF;
        private int contentSize;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private boolean centerLabel;
        private int bgColor = Color.WHITE;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second shown or not. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** true: the unit (年 月 日) stands once beside each wheel; false: after every number. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /** Either end may be null: open back to 1900 or on to 2100. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
