// Stand-in for the citypickerview library, written for this app from its callers, not recalled from the maker's
// code.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dialog of three linked wheels, province, city and district, over the regions in cities.txt beside this class
 * (one line each: province,city,district,code). It opens on the preset names. Confirm hands the listener
 * province, city, district and the district's code; with onlyShowProvinceAndCity the last two are "".
 * Cancel, Back or a touch beside the panel calls onCancel.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** province -> city -> district -> code, in file order. */
    private static Map<String, Map<String, Map<String, String>>> regions;

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final NumberPicker districtWheel;
    private String[] provinces;
    private String[] cities;
    private String[] districts;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        builder = b;
        Context context = b.context;
        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(b.backgroundPop);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        TextView cancel = text(bar, "取消", b.cancelTextColor, 0);
        text(bar, b.title, b.titleTextColor, 1).setGravity(Gravity.CENTER);
        TextView confirm = text(bar, "确定", b.confirTextColor, 0);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        panel.addView(row);
        provinceWheel = wheel(row);
        cityWheel = wheel(row);
        districtWheel = wheel(row);
        districtWheel.setVisibility(b.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);

        provinces = load().keySet().toArray(new String[0]);
        fill(provinceWheel, provinces, b.province, b.provinceCyclic);
        fillCities(b.city, b.district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(overlay);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        View.OnClickListener cancelClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        };
        overlay.setOnClickListener(cancelClick);
        cancel.setOnClickListener(cancelClick);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    select();
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener l) {
        listener = l;
    }

    private void select() {
        String province = provinces[provinceWheel.getValue()];
        String city = cities[cityWheel.getValue()];
        if (builder.onlyShowProvinceAndCity) {
            listener.onSelected(province, city, "", "");
        } else {
            String district = districts[districtWheel.getValue()];
            listener.onSelected(province, city, district, regions.get(province).get(city).get(district));
        }
    }

    private void fillCities(String city, String district) {
        cities = regions.get(provinces[provinceWheel.getValue()]).keySet().toArray(new String[0]);
        fill(cityWheel, cities, city, builder.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        Map<String, Map<String, String>> byCity = regions.get(provinces[provinceWheel.getValue()]);
        districts = byCity.get(cities[cityWheel.getValue()]).keySet().toArray(new String[0]);
        fill(districtWheel, districts, district, builder.districtCyclic);
    }

    /** Shows names on the wheel, at the given one when it is there, else at the first. */
    private static void fill(NumberPicker wheel, String[] names, String selected, boolean cyclic) {
        int at = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(selected)) {
                at = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(at);
        // after the range: wrapping needs more names than the wheel shows
        wheel.setWrapSelectorWheel(cyclic);
    }

    private TextView text(LinearLayout bar, String text, String color, int weight) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        int pad = Math.round(12 * bar.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout row) {
        Context context = row.getContext();
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setTextSize and setTextColor exist from Android 10 on
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(builder.textColor);
        }
        int pad = Math.round(builder.itemPadding * context.getResources().getDisplayMetrics().density);
        wheel.setPadding(pad, 0, pad, 0);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static synchronized Map<String, Map<String, Map<String, String>>> load() {
        if (regions == null) {
            Map<String, Map<String, Map<String, String>>> all = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    CityPicker.class.getResourceAsStream("cities.txt"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split(",");
                    if (f.length < 4) {
                        continue;
                    }
                    Map<String, Map<String, String>> byCity = all.get(f[0]);
                    if (byCity == null) {
                        byCity = new LinkedHashMap<>();
                        all.put(f[0], byCity);
                    }
                    Map<String, String> byDistrict = byCity.get(f[1]);
                    if (byDistrict == null) {
                        byDistrict = new LinkedHashMap<>();
                        byCity.put(f[1], byDistrict);
                    }
                    byDistrict.put(f[2], f[3]);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cities.txt", e);
            }
            regions = all;
        }
        return regions;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#FFFFFF";
        private String titleTextColor = "#000000";
        private String confirTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int itemPadding;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** Wheel text size in sp. */
        public Builder textSize(int size) {
            textSize = size;
            return this;
        }

        public Builder title(String text) {
            title = text;
            return this;
        }

        /** Colour laid over the screen behind the panel. */
        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** A NumberPicker always shows three rows, so the count is taken and not used. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** Space either side of each wheel, in dp. */
        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
