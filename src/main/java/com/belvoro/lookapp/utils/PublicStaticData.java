/*
 * Process-wide static state that any code can read and write. It holds fixed string keys, a shared
 * SharedPreferences slot and two shared formatters. It also holds mutable fields for received data
 * and a list of device names.
 */
package com.belvoro.lookapp.utils;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PublicStaticData {

    public static final String TEST_TYPE_DIOPTER = "TEST_TYPE_DIOPTER";
    public static final String TEST_TYPE_ACCMODATION = "TEST_TYPE_ACCMODATION";
    public static final String TEST_TYPE_EYE_DISTANCE = "TEST_TYPE_EYE_DISTANCE";
    public static final String LEFT_DIOPTER = "LEFT_DIOPTER";
    public static final String LEFT_DISTANCE = "LEFT_DISTANCE";
    public static final String RIGHT_DIOPTER = "RIGHT_DIOPTER";
    public static final String RIGHT_DISTANCE = "RIGHT_DISTANCE";
    public static final String LEFT_TEST = "LEFT_TEST";
    public static final String RIGHT_TEST = "RIGHT_TEST";
    /**
     * Starts null; it must be assigned before any read.
     */
    public static SharedPreferences mySharedPreferences;


    /**
     * Rounds to two decimals with at least one integer digit, e.g. 3.14159 becomes "3.14" and 0.5
     * becomes "0.50".
     */
    public static DecimalFormat ddf = new DecimalFormat("######0.00");
    public static DateFormat dateformat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * 读取蓝牙秤上的体重数据
     */
    public static double weightFromBluetooth = 0.0;
    public static String receiveData = "";

    public static List<String> deviceName = new ArrayList<>();


}
