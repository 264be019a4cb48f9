/*
 * Keeps the app's login, profile, sign-in and measurement values in the private preferences file
 * "LOOK", behind a lazily created shared instance, and tracks open activities so they can be
 * finished together. Each setter writes one key and commits it at once, and each getter reads that
 * key with a fallback such as "", "0", false or 0. Sign-in records are stored as
 * "midnightMillis,count" strings that setSignIn writes and that getSignIn and getstartDay parse.
 * Cookies are read from the HTTP library's persistent cookie store.
 */
package com.belvoro.lookapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvoro.lookapp.activity.EyeSightTestActivity;
import com.belvoro.lookapp.activity.EyeSightTestActivity_L;
import com.belvoro.lookapp.usb.UsbManagerActivity;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public class StaticLibs {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private static StaticLibs instance;
    public static UsbManagerActivity usbManagerActivity;
    public static EyeSightTestActivity_L eyeSightTestActivity_l;
    public static EyeSightTestActivity eyeSightTestActivity;
    HashMap<String,String> map;

    private List<Activity> list = new ArrayList<>();

    public StaticLibs(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app, and every getter and setter below shares this
        // one file and editor.
        sharedPreferences = context.getSharedPreferences("LOOK", Context.MODE_PRIVATE);
        if (null == editor) {
            editor = sharedPreferences.edit();
        }
        if (null == list) {
            list = new ArrayList<>();
        }
    }

    /**
     * The first caller's context is kept for the life of the instance, and contexts passed on
     * later calls are ignored.
     */
    public static StaticLibs getInstance(Context context) {
        if (null == instance) {
            instance = new StaticLibs(context);
        }
        return instance;
    }

    public void setPhone(String phone) {
        editor.putString("tel", phone).commit();
    }

    public String getPhone() {
        return sharedPreferences.getString("tel", "");
    }

    public void setUserType(String userType)
    {
        editor.putString("userType", userType).commit();
    }

    public String getUserType() {
        return sharedPreferences.getString("userType", "");
    }

    public void setPsd(String psd) {
        editor.putString("psd", psd).commit();
    }

    public String getPsd() {
        return sharedPreferences.getString("psd", "");
    }

    public void setOpenId(String openId) {
        editor.putString("openId", openId).commit();
    }

    public String getOpenId() {
        return sharedPreferences.getString("openId", "");
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId).commit();
    }

    public String getUserId() {
        // Unlike most getters here, a missing user id falls back to "0" rather than an empty
        // string.
        return sharedPreferences.getString("userId", "0");
    }
    public void setType(String type) {
        editor.putString("type", type).commit();
    }
    public String getType() {
        return sharedPreferences.getString("type", "");
    }

    public void setNick(String nick) {
        editor.putString("nick", nick).commit();
    }

    public String getNick() {
        return sharedPreferences.getString("nick", "");
    }

    public void setHead(String head) {
        editor.putString("head", head).commit();
    }

    public String getHead() {
        return sharedPreferences.getString("head", "");
    }

    public void setSignIn() {
        // Builds today's local midnight in milliseconds by zeroing HOUR, HOUR_OF_DAY, minutes,
        // seconds and milliseconds, so every call on the same day yields the same value.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long signTime = calendar.getTime().getTime();
        String sign = getSign();
        if ("" != sign) {
            String[] split = sign.split(",");
            long firstTime = Long.parseLong(split[0]);
            int day = Integer.parseInt(split[1]);
            // The count rises only when today's midnight is later than the stored one, so repeated
            // calls on one day leave "T,3" unchanged, and the first call on a later day turns it
            // into "today,4".
            if (signTime > firstTime) {
                day++;
                sign = signTime+","+day;
                editor.putString("signIn", sign).commit();
                System.err.println("开始签到时间："+sign);
            }
        } else {
            // On the first sign-in the same "midnight,1" value seeds both the running record and
            // the fixed startDay record that getstartDay measures from.
            sign = signTime+","+1;
            editor.putString("signIn", sign).commit();
            editor.putString("startDay", sign).commit();
            System.err.println("开始注册时间："+sign);
        }
    }


    public String getSign() {
        return sharedPreferences.getString("signIn", "");
    }


    /**
     * Returns just the count part of the sign-in record, or "0" when none is stored.
     */
    public String getSignIn() {
        String sign = sharedPreferences.getString("signIn", "");
        String s = "0";
        if("" != sign) {
            String[] split = sign.split(",");
            s = split[1];
        }
        return s;
    }


    /**
     * Returns how many calendar days have passed since startDay was seeded, counting the first
     * day, or 0 if it was never seeded.
     */
    public int getstartDay() {
        int s = 0;
        String sign = sharedPreferences.getString("startDay", "");
        if("" != sign) {
            String[] split = sign.split(",");
            long startTime = Long.parseLong(split[0]);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long signTime = calendar.getTime().getTime();
            System.err.println("获取现在的时间："+signTime);
            long elapsed = signTime - startTime;
            long oneDay = 24*60*60*1000;
            // Integer division truncates to whole days, and adding 1 counts the start day itself:
            // seeded today gives 0 + 1 = 1, and seeded two midnights ago gives 172,800,000 /
            // 86,400,000 + 1 = 3.
            s = (int) (elapsed / oneDay);
            s = s+1;
        }
        return s;
    }


    public void setLogin(boolean isLogin) {
        editor.putBoolean("isLogin", isLogin).commit();
    }


    public boolean isLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }

    /**
     * Only the first stored cookie's name and value are copied into a map that lives on this
     * instance and is returned directly, so entries from earlier calls stay in it.
     */
    public HashMap<String, String> getCookie(){
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(context));
        if (null == map) {
            map = new HashMap<>();
        }
        if(cookieJar.getCookieStore().getCookies().size()!=0){
            Cookie cookie = cookieJar.getCookieStore().getCookies().get(0);
            map.put(cookie.name(),cookie.value());
        }
        return map;
    }

    /**
     * Wipes every key in the file, including the sign-in records and login flags, not just the
     * user profile.
     */
    public void clearInfo() {
        editor.clear();
        editor.commit();
    }

    public void setTokenValid(boolean isValid) {
        editor.putBoolean("isValid", isValid).commit();
    }

    public boolean isTokenValid() {
        return sharedPreferences.getBoolean("isValid", false);
    }

    public void saveInfo(String info) {
        editor.putString("userInfo", info).commit();
    }

    public String getUserInfo() {
        return sharedPreferences.getString("userInfo", "");
    }

    public void setLoginType(int type) {
        editor.putInt("loginType", type).commit();
    }

    public int getLoginType() {
        return sharedPreferences.getInt("loginType", 0);
    }

    public void jPushSuccess() {
        editor.putBoolean("jPush", true).commit();
    }

    public boolean getJpushState() {
        return sharedPreferences.getBoolean("jPush",false);
    }

    /**
     * An empty or null count is stored as "0", matching the getter's fallback.
     */
    public void saveMemberCount(String cnt) {
        if (!TextUtils.isEmpty(cnt)) {
            editor.putString("memberCount", cnt).commit();
        } else {
            editor.putString("memberCount", "0").commit();
        }
    }

    public String getMemberCount() {
        return sharedPreferences.getString("memberCount", "0");
    }


    /**
     * Keeps each activity at most once, and the list holds them until clearActivity finishes them
     * all and empties it.
     */
    public void addActivity(Activity activity) {
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    public void clearActivity() {
        for (Activity activity : list) {
            if (null != activity) {
                activity.finish();
            }
        }
        list.clear();
    }

    public void isFirstStart(boolean isFirst) {
        editor.putBoolean("isFirst",isFirst).commit();
    }

    public boolean getIsFirst() {
        return sharedPreferences.getBoolean("isFirst",false);
    }

    /**
     * The double is stored as its string form, so 62.5 becomes "62.5", and getpd reads it back
     * with a fallback of "0".
     */
    public void savepd(double pd) {
        editor.putString("pd", pd +"");
        editor.commit();
    }

    public String getpd()
    {
        return sharedPreferences.getString("pd", "0");
    }




}
