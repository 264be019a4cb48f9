package com.belvoro.lookapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small static helpers shared by the screens: logging, toasts, the shared progress dialog,
 * number and date formats, screen sizes and input checks.
 */
public class UtilBox {

    private static final String TAG = "LookApp";

    /** Two decimals with a dot whatever the locale, e.g. "1.50"; callers parse it back. */
    public static final DecimalFormat ddf = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /** One decimal with a dot whatever the locale, e.g. "62.5". */
    public static final DecimalFormat ddf1 = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));

    /** Day, e.g. "2018-05-12"; also the "dates" text sent with a test record. */
    public static final DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** Chart axis label, e.g. "05-12". */
    public static final DateFormat dateformat1 = new SimpleDateFormat("MM-dd", Locale.US);
    /** Day and time, e.g. "2018-05-12 09:30". */
    public static final DateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    /** Year only, e.g. "2018"; read back with Long.valueOf. */
    public static final DateFormat dateformat3 = new SimpleDateFormat("yyyy", Locale.US);

    private static ProgressDialog progressDialog;
    private static long lastClickTime;

    public static void Log(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    /** Network-error notice. */
    public static void TER(Context context) {
        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /** Shows the one shared progress dialog, replacing any that is open. */
    public static void showDialog(Context context, String msg) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public static void hintKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True for a tap within 500 ms of the previous one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static String getDataStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd" (or "yyyy-M-d") to epoch milliseconds at local midnight. */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
    }

    /** Parses the text with the pattern to epoch milliseconds; 0 when it does not parse. */
    public static long getTime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getWindowWith(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /** Whether the system shows on-screen navigation keys. */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /** Height of the navigation (virtual key) bar in pixels. */
    public static int getDaoHangHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /** Pixels the virtual key bar takes from the screen: the real size less the usable size. */
    public static int getVirtualBarHeigh(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(real.heightPixels - usable.heightPixels, real.widthPixels - usable.widthPixels);
    }

    /** Shifts the view sideways by x pixels from where its layout put it. */
    public static void setLayoutX(View view, int x) {
        view.setTranslationX(x);
    }

    /**
     * Makes the view a square whose side is the screen width less px, times ratio
     * (e.g. ratio 1/3 for three tiles in a row with px of margins).
     */
    public static void setViewWidthHeight(Context context, View view, int px, float ratio) {
        int side = (int) ((context.getResources().getDisplayMetrics().widthPixels - px) * ratio);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(side, side);
        }
        params.width = side;
        params.height = side;
        view.setLayoutParams(params);
    }

    /** Rounds half up to scale decimals. */
    public static double formatDouble(double d, int scale) {
        return BigDecimal.valueOf(d).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Cuts to scale decimals (towards zero). */
    public static double formatDoubleDown(double d, int scale) {
        return BigDecimal.valueOf(d).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /** An 11-digit mainland-China mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 6 to 20 letters and digits, with at least one of each. */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    }
}
