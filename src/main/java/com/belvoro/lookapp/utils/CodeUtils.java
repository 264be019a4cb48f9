/*
 * createBitmap first picks four characters and stores them as code, then draws them on a white
 * bitmap with noise lines. getCode returns that stored text, so a check must compare against the
 * bitmap drawn most recently. The state lives in one shared instance.
 */
package com.belvoro.lookapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture captcha: createBitmap draws a new random 4-character code with noise lines, getCode
 * gives the text of the last one.
 */
public class CodeUtils {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINES = 4;

    private static CodeUtils instance;
    private final Random random = new Random();
    private String code = "";

    /**
     * Created on first use and reused, so getCode reads the code from the last createBitmap call
     * on any screen.
     */
    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        int step = WIDTH / LENGTH;
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Each character gets its own 50-pixel cell. For i = 3, x falls between 158 and 173;
            // the baseline y falls between 52 and 67 on the 80-pixel height, at a text size of 48.
            float x = step * i + random.nextInt(step / 3) + 8;
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    /** A dark colour, readable on white. */
    private int randomColor() {
        // Each channel is below 160.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
