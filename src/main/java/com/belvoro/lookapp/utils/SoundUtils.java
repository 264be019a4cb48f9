/*
 * Preloads six voice clips into one SoundPool and offers one method per clip. Each method plays
 * its clip once, at full volume and normal rate, without looping. The constructor creates the
 * pool, and onRelease frees it when it is no longer needed.
 */
package com.belvoro.lookapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belvoro.lookapp.R;

public class SoundUtils {
    private Context mContext;
    private SoundPool sound;
    private int mLoad;
    private int mLoad2;
    private int mLoad3;
    private int mLoad4;
    private int mLoad5;
    private int mLoad6;
    private boolean insertPhoneFinish;
    private boolean insertPhonePlay;

    public SoundUtils(Context context) {
        mContext = context;
        initSound();
    }

    private void initSound() {
        // The pool allows one stream, so starting a clip stops any clip still playing.
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        // load is asynchronous, so playing a clip before it finishes loading makes no sound.
        mLoad = sound.load(mContext, R.raw.insert_phone, 1);
        mLoad2 = sound.load(mContext, R.raw.find_sign, 1);
        mLoad3 = sound.load(mContext, R.raw.alignment, 1);
        mLoad4 = sound.load(mContext, R.raw.finish_one, 1);
        mLoad5 = sound.load(mContext, R.raw.reverse_eye, 1);
        mLoad6 = sound.load(mContext, R.raw.finish_test, 1);

    }

    public void insertPhone() {
        // Plays only once insertPhoneFinish is true; otherwise it just records the request in
        // insertPhonePlay.
        if (insertPhoneFinish) {
            sound.play(mLoad, 1, 1, 0, 0, 1);
        } else {
            insertPhonePlay = true;
        }
    }

    public void findSign() {
        sound.play(mLoad2, 1, 1, 0, 0, 1);
    }

    public void alignment() {
        sound.play(mLoad3, 1, 1, 0, 0, 1);
    }

    public void finishOne() {
        sound.play(mLoad4, 1, 1, 0, 0, 1);
    }

    public void reverseEye() {
        sound.play(mLoad5, 1, 1, 0, 0, 1);
    }

    public void finishTest() {
        sound.play(mLoad6, 1, 1, 0, 0, 1);
    }


    public void onStop() {
        sound.pause(mLoad);
        sound.stop(mLoad);
    }

    public void onRelease() {
        sound.release();
    }

}
