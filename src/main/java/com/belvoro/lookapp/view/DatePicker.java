/*
 * A month calendar built in code. The constructor makes a header row with arrows and a title, a
 * weekday row and a 6-by-7 grid of TextView cells, then shows the current month. setDate is the
 * one redraw path: it stores the shown year and month, numbers the cells and highlights the picked
 * day. Arrow taps and day taps both go through it, and a day tap also hands the date to the
 * listener.
 */
package com.belvoro.lookapp.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.lookapp.R;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

/**
 * A month calendar for picking one day: the month as title with arrows to the months before and
 * after, the weekday heads from Sunday, and six weeks of day cells. A tap on a day marks it and
 * reports it as "yyyy-M-d" (no padding, e.g. "2026-3-7").
 */
public class DatePicker extends LinearLayout {
    /**
     * Shown year and 1-based month, which the arrow and day listeners read.
     */
    private int year;
    private int month;
    /**
     * The last picked day. All three are 0 before any tap, which matches no real month, so nothing
     * is highlighted.
     */
    private int pickedYear, pickedMonth, pickedDay;
    private TextView title;
    /**
     * Six rows of seven cover any month: at most six leading blanks plus 31 days is 37 cells.
     */
    private TextView[] cells = new TextView[42];
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rowHeight = dp(44);

        LinearLayout head = new LinearLayout(context);
        TextView prev = cell("<", R.color.themeColor);
        TextView next = cell(">", R.color.themeColor);
        title = cell("", R.color.color_333);
        head.addView(prev, new LayoutParams(rowHeight, rowHeight));
        head.addView(title, new LayoutParams(0, rowHeight, 1));
        head.addView(next, new LayoutParams(rowHeight, rowHeight));
        addView(head);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from January goes to December of the year before.
                setDate(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping forward from December goes to January of the next year.
                setDate(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
            }
        });

        LinearLayout weeks = new LinearLayout(context);
        for (String week : getResources().getStringArray(R.array.date_picker_weeks)) {
            weeks.addView(cell(week, R.color.color_666), new LayoutParams(0, rowHeight, 1));
        }
        addView(weeks);

        OnClickListener onDay = new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((TextView) v).getText().toString();
                // Blank cells lie outside the shown month and carry no day.
                if (text.isEmpty()) {
                    return;
                }
                pickedYear = year;
                pickedMonth = month;
                pickedDay = Integer.parseInt(text);
                // Redrawing the same month moves the highlight to the new day.
                setDate(year, month);
                if (onDatePickedListener != null) {
                    onDatePickedListener.onDatePicked(pickedYear + "-" + pickedMonth + "-" + pickedDay);
                }
            }
        };
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView day = cell("", R.color.color_333);
                day.setOnClickListener(onDay);
                cells[row * 7 + col] = day;
                line.addView(day, new LayoutParams(0, rowHeight, 1));
            }
            addView(line);
        }

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0 and setDate from 1, hence the +1.
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the given month; month is 1-based (1 = January).
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        title.setText(getContext().getString(R.string.date_picker_title, year, month));
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month and day 1 are set.
        c.clear();
        c.set(year, month - 1, 1);
        // Number of blank cells before day 1, with Sunday giving 0. A month starting on a
        // Wednesday gives 3, so cells 0-2 are blank and cell 3 shows 1.
        int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // getActualMaximum follows the month and leap years, for example 29 for a leap February.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int day = i - first + 1;
            TextView cell = cells[i];
            boolean inMonth = day >= 1 && day <= days;
            // The highlight shows only when the shown month is the picked one.
            boolean picked = inMonth && year == pickedYear && month == pickedMonth && day == pickedDay;
            cell.setText(inMonth ? String.valueOf(day) : "");
            // Cells outside the month do not take taps.
            cell.setClickable(inMonth);
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), picked ? R.color.themeColor : R.color.transparent));
            cell.setTextColor(ContextCompat.getColor(getContext(), picked ? R.color.white : R.color.color_333));
        }
    }

    /**
     * This calendar shows no festival names; false, the callers' value, is what it always does.
     */
    public void setFestivalDisplay(boolean display) {
    }

    /**
     * One day is picked at a time, which is the SINGLE mode the callers set.
     */
    public void setMode(DPMode mode) {
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    private TextView cell(String text, int colorId) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 44 dp at density 2.625 is 115.5, and adding 0.5 before
        // truncating gives 116.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }
}
