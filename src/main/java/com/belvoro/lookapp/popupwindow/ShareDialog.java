/*
 * Shows a full-screen translucent popup with one of two cards. One is a share card built from the
 * stored sign-in count and start day. The other is a milestone card whose background, texts and
 * reward amount depend on a day count. The share card renders its container into a JPEG on
 * external storage and opens the UMeng share panel with that image. On a successful share,
 * `shareListener` dismisses the popup and, if the stored count is between 21 and 300, builds the
 * milestone card. Both constructors inflate, fill and configure the window, then show it
 * immediately, so creating an instance displays it. Both cards use `getBitmapFromView` and
 * `saveBitmapFile` to produce the image file.
 */
package com.belvoro.lookapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The only instance state besides the window settings is `activity`, which both constructors
 * assign right after `super`, before any click or share callback can run.
 */
public class ShareDialog extends PopupWindow {

    //激励金额条件
    public final int DAY_21 = 21;
    /**
     * Day thresholds split the count into ranges [21,81), [81,231), [231,300) and 300 or more;
     * each range picks its own background, texts and reward formula.
     */
    public final int DAY_81 = 81;
    public final int DAY_231 = 231;
    public final int DAY_300 = 300;

    //激励金额
    public final double REWARD_21 = 21.00;
    /**
     * Base amounts added at the start of each range's formula; `REWARD_81`, `REWARD_231` and
     * `REWARD_300` are also printed as the next stage's total, and as doubles they render like
     * "111.0".
     */
    public final double REWARD_81 = 111.00;
    public final double REWARD_231 = 411.00;
    public final double REWARD_300 = 618.00;

    /**
     * Used for toasts, `StaticLibs` lookups, drawables and window access by the listener and by
     * both constructors.
     */
    Activity activity;
    /**
     * Passed to `ShareAction` by the share card's button, so these callbacks report on that share.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
            dismiss();
            // The count is stored as a string and re-read here after dismissing; a non-numeric
            // value makes `parseInt` throw.
            int day = Integer.parseInt(StaticLibs.getInstance(activity).getSignIn());
            boolean show = false;
            // The range is inclusive at both ends, and the milestone constructor shows itself, so
            // creating it here puts the milestone popup on screen.
            if (day >= DAY_21 && day <= DAY_300 && !show) {
                String name = StaticLibs.getInstance(activity).getNick();
                ShareDialog shareDialog = new ShareDialog(activity, day, name);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast text is the prefix followed by the throwable's message.
            Toast.makeText(activity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //提现dialog
    public ShareDialog(Activity activity, int day, String name) {
        // Milestone card: sets the name, then one branch by `day`; for a day below 21 no branch
        // runs and the layout's own texts and images stay.
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share_finish_v1, null);

        /**
         * 分享截图
         */
        RelativeLayout llBackground = (RelativeLayout) view.findViewById(R.id.ll_share_box);
        // `llBackground` is the visible card and `saveView` the copy that is snapshotted; each
        // branch writes the same drawable and text into both.
        LinearLayout saveView = (LinearLayout) view.findViewById(R.id.ll_share_save);

        ImageView ivShareBox = (ImageView) llBackground.findViewById(R.id.iv_share_box);
        ImageView ivShareSave = (ImageView) saveView.findViewById(R.id.iv_share_save);
        TextView tvContent1 = (TextView) view.findViewById(R.id.tv_content1);
        TextView tvContent2 = (TextView) view.findViewById(R.id.tv_content2);
        TextView tvContent3 = (TextView) view.findViewById(R.id.tv_content3);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        TextView tvMoney1 = (TextView) view.findViewById(R.id.tv_money1);
        TextView tvSaveContent = (TextView) saveView.findViewById(R.id.tv_save_content);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvName1 = (TextView) view.findViewById(R.id.tv_name1);
        tvName.setText(name);
        tvName1.setText(name);

        if (day >= DAY_21 && day < DAY_81) {
            // Stage one pays one unit per day past 21 on top of 21; for day 50, (50-21)*1.00+21 =
            // 50.0, shown as "50.0".
            double money = (day - DAY_21) * 1.00 + REWARD_21;
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.bg_share_finish_v1);
            ivShareBox.setImageDrawable(drawable);
            ivShareSave.setImageDrawable(drawable);

            tvContent1.setText("视力棒检测打卡累计"+day+"天，完成第一阶段，累计获得奖励金");
            tvSaveContent.setText("视力棒检测打卡累计"+day+"天，完成第一阶段，累计获得奖励金");
            tvContent2.setText("恭喜你完成第一阶段，将开启第二阶段打卡");
            tvContent3.setText("完成第二阶段打卡后累计可获得"+REWARD_81+"元");
            tvMoney.setText(money + "");
            tvMoney1.setText(money + "");
        } else if (day >= DAY_81 && day < DAY_231) {
            // Stage two pays 1.5 per day past 81; for day 100, 19*1.5+111 = 139.5.
            double money = (day - DAY_81) * 1.5+REWARD_81;
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.bg_share_finish_2rank_v1);
            ivShareBox.setImageDrawable(drawable);
            ivShareSave.setImageDrawable(drawable);

            tvContent1.setText("视力棒检测打卡累计"+day+"天，完成第二阶段，累计获得奖励金");
            tvSaveContent.setText("视力棒检测打卡累计"+day+"天，完成第二阶段，累计获得奖励金");
            tvContent2.setText("恭喜你完成第二阶段，将开启第三阶段打卡");
            tvContent3.setText("完成第三阶段打卡后累计可获得"+REWARD_231+"元");
            tvMoney.setText(money + "");
            tvMoney1.setText(money + "");
        } else if (day >= DAY_231 && day < DAY_300) {
            // Stage three pays 2 per day past 231; the int product is widened when added to the
            // double, so day 250 gives 19*2+411 = 449.0.
            double money = (day - DAY_231) * 2+REWARD_231;
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.bg_share_finish_3rank_v1);
            ivShareBox.setImageDrawable(drawable);
            ivShareSave.setImageDrawable(drawable);

            tvContent1.setText("视力棒检测打卡累计"+day+"天，完成第三阶段，累计获得奖励金");
            tvSaveContent.setText("视力棒检测打卡累计"+day+"天，完成第三阶段，累计获得奖励金");
            tvContent2.setText("恭喜你完成第三阶段，将进入冲刺阶段打卡");
            tvContent3.setText("完成冲刺阶段打卡后累计可获得"+REWARD_300+"元");
            tvMoney.setText(money + "");
            tvMoney1.setText(money + "");
        } else if (day >= DAY_300) {
            // From 300 on, no formula is used and the amount is the fixed text "618" with the
            // second and third lines blank.
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.bg_share_finish_box_v1);
            ivShareBox.setImageDrawable(drawable);
            ivShareSave.setImageDrawable(drawable);

            tvContent1.setText("恭喜你完成全部打卡任务，累计获得奖励金");
            tvSaveContent.setText("恭喜你完成全部打卡任务，累计获得奖励金");
            tvContent2.setText("");
            tvContent3.setText("");
            tvMoney.setText("618");
            tvMoney1.setText("618");
        }


        Button button = (Button) view.findViewById(R.id.ll_share_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken at click time, after layout, so `saveView` has a non-zero
                // size; the file name carries the day, so saving the same day again overwrites
                // that file.
                Bitmap bitmap = getBitmapFromView(saveView);
                File saved = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/look_token_"+day+".jpg");
                // Null means the write threw an `IOException`; the popup stays open so the user
                // can press again.
                if (saved == null) {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });


/* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // Both dimensions fill the parent, so the popup covers the window and the 0x50-alpha black
        // background dims everything behind the card.
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体显示时的动画，从底部向上弹出
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    //分享dialog
    public ShareDialog(Activity activity, String cygl, String signIn, String signUp, String name) {
        // Share card: the count and start day come from `StaticLibs`, and `name` fills the name
        // view.
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share_v1, null);
        LinearLayout ll_share_box = (LinearLayout) view.findViewById(R.id.ll_share_view_box);
        TextView dialog_title_share_day = (TextView) view.findViewById(R.id.share_day);
        TextView dialog_share_left = (TextView) view.findViewById(R.id.dialog_share_left);
        TextView dialog_share_right = (TextView) view.findViewById(R.id.dialog_share_right);
        TextView dialog_share_day = (TextView) view.findViewById(R.id.dialog_share_day);
        TextView dialog_share_day2 = (TextView) view.findViewById(R.id.dialog_share_day1);
        TextView dialog_share_day1 = (TextView) view.findViewById(R.id.share_day1);
        TextView dialog_share_name = (TextView) view.findViewById(R.id.tv_name);
        TextView dialog_share_index_eye = (TextView) view.findViewById(R.id.dialog_share_left1);
        TextView dialog_share_user_percent = (TextView) view.findViewById(R.id.dialog_share_right1);
        ImageView view1 = (ImageView) view.findViewById(R.id.iv_cygl);
        // `setSignIn` runs before `getSignIn`, so the value read next reflects whatever that call
        // stored.
        StaticLibs.getInstance(activity).setSignIn();
        String day = StaticLibs.getInstance(activity).getSignIn();
        // A start day of 0 skips the formulas below, leaving both `series` and `x` at 0 instead of
        // dividing by zero.
        int protectDay = StaticLibs.getInstance(activity).getstartDay();

        int days = Integer.parseInt(day);
        int series = 0;
        int x = 0;
        if (protectDay != 0) {
            // Integer division: with 50 days and a start day of 100, 50*86/100 = 43, and
            // sqrt(0.43)*100 = 65.6 truncates to 65, shown as "65%用户"; when `days` equals
            // `protectDay`, series is 86 and x is 92.
            series = (int) (days * 86 / protectDay);
            x = (int) (Math.sqrt(series / 100.0) * 100);
        }

        // 天数不足三位时前面补0
        if (3 - day.length() > 0) {
            // Left-pads with zeros to three characters: "7" becomes "007" and "42" becomes "042";
            // longer strings are unchanged. `days` was parsed before this, so the padding never
            // reaches `parseInt`.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 3 - day.length(); i++) {
                sb.append("0");
            }
            sb.append(day);
            day = sb.toString();

        }

        System.err.println("signDay:"+days);
        System.err.println("protectDay:"+protectDay);
        dialog_title_share_day.setText(day);
        dialog_share_day1.setText(day);
        dialog_share_day.setText("我家宝宝用[视力棒]保护眼睛第" + protectDay + "天");
        dialog_share_day2.setText("我家宝宝用[视力棒]保护眼睛第" + protectDay + "天");
        dialog_share_left.setText(series + "");
        dialog_share_right.setText(x + "%用户");
        dialog_share_index_eye.setText(series + "");
        dialog_share_user_percent.setText(x + "%用户");
        dialog_share_name.setText(name);
        view.findViewById(R.id.dialog_share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image always goes to the same `look_share.jpg`, overwriting the last share's
                // image, and the share panel opens only once the write has succeeded.
                Bitmap bitmap = getBitmapFromView(ll_share_box);
                File file = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/look_share.jpg");
                if (file == null) {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                UMImage image = new UMImage(activity, file);
                // The panel offers Sina, QQ and WeChat; its outcome arrives in `shareListener`,
                // whose `onResult` dismisses this popup.
                new ShareAction(activity).withMedia(image).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();
            }
        });


/* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体显示时的动画，从底部向上弹出
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * `RGB_565` has no alpha, so the background drawable, or white when there is none, is painted
     * first so transparent parts of the view don't come out black. `createBitmap` throws for a
     * zero width or height, so the view must already be laid out.
     */
    public Bitmap getBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // Re-lays the view out at its current bounds before drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 through a buffered stream; the `finally` block
     * closes the stream on both paths, and a failure while closing is only printed, so the file is
     * still returned.
     */
    public File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The File is returned only when writing succeeded. On an IOException null is returned, so
        // callers can tell whether the image exists.
        return file;
    }


    /**
     * 从当前Activity的截屏中截取指定View所在的区域
     */
    private Bitmap getBitmap(View view) throws Exception {

        // Crops the view's area out of a capture of the whole decor view, using the view's
        // on-screen position as the top-left corner. If the drawing cache is null, that null is
        // returned unchanged. `createBitmap` throws if the view's rectangle extends past the
        // captured screen image.
        View screenView = activity.getWindow().getDecorView();
        screenView.setDrawingCacheEnabled(true);
        screenView.buildDrawingCache();

        //获取屏幕整张图片
        Bitmap bitmap = screenView.getDrawingCache();
        if (bitmap != null) {
            //需要截取的长和宽
            int outWidth = view.getWidth();
            int outHeight = view.getHeight();
            //获取需要截图部分的在屏幕上的坐标(view的左上角坐标）
            int[] viewLocationArray = new int[2];
            view.getLocationOnScreen(viewLocationArray);
            //从屏幕整张图片中截取指定区域
            bitmap = Bitmap.createBitmap(bitmap, viewLocationArray[0], viewLocationArray[1], outWidth, outHeight);
        }
        return bitmap;
    }
}
