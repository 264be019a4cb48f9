/*
 * Supplies the shared screen frame for activities. onCreate sets a base layout with a title bar,
 * fixes portrait orientation and colors the status bar. initView then inflates the subclass layout
 * from setBaseView into the content container. The title-bar back button, two image buttons and
 * text button call backListener, moreImgListener, moreImgListener2 and moretextListener, which
 * subclasses override. The set and show methods change those title-bar views, so they work only
 * after onCreate has run initView. The class also pins font scale in getResources and holds a
 * single, lazily created progress dialog.
 */
package com.belvoro.lookapp.activity2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.CustomDialog;
import com.belvoro.lookapp.utils.StatusBarCompat;
import com.belvoro.lookapp.utils.UtilBox;

/*
*   继承此类，实现相应的方法，各个控件的点击事件在相应的方法中
* */

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set to this in onCreate; null before then.
     */
    protected Context mContext;
    /**
     * Created on the first showProgressDialog and dropped on dismissDialog, so at most one
     * instance is held.
     */
    private CustomDialog customDialog;
    private TextView base_activity_moretext,base_activity_title_text;
    private ImageView base_activity_back, base_activity_more, base_activity_more2;
    private android.widget.FrameLayout base_activity_father_view;
    private android.widget.RelativeLayout base_activity_title;
    private View base_activity_divider_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        UtilBox.Log("BaseActivity"+this.getClass().getName());
        // Assigned before initView, so subclass hooks called during setup can already use it.
        mContext = this;
        // Keeps the keyboard closed on entry and resizes the window when it opens, so input fields
        // stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        initView();
    }

    public void goneLine(){
        base_activity_divider_line.setVisibility(View.GONE);
    }

    /*
    *  此方法用于初始化基类的一些环境(),setBaseView()是一个抽象方法，子类必须实现他，
    *  在子类写你的布局文件id,setTitleText()是设置标题内容的，如果不想要标题，return ""就行
    *   setContentView之后就可以使用 ButterKnife.bind(this);(注意这个在oncreat里面执行，写在抽象方法后面)，不需要再去findviewbyid
    */

    public abstract int setBaseView();

    public abstract String setTitleText();

    /*
    * Activity返回键监听
    * */
    @Override
    public void onBackPressed() {
        UtilBox.hintKeyboard(this);
        finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces font scale to 1 on every call, so text ignores the system font-size setting; this
        // changes the Configuration object the resources return.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void initView() {
        base_activity_moretext = (TextView) findViewById(R.id.base_activity_moretext);
        base_activity_back = (ImageView) findViewById(R.id.base_activity_back);
        base_activity_father_view = (FrameLayout) findViewById(R.id.base_activity_father_view);
        base_activity_more = (ImageView) findViewById(R.id.base_activity_more);
        base_activity_more2 = (ImageView) findViewById(R.id.base_activity_more2);
        base_activity_title = (RelativeLayout) findViewById(R.id.base_activity_title);
        base_activity_title_text = (TextView) findViewById(R.id.base_activity_title_text);
        base_activity_divider_line=findViewById(R.id.base_activity_divider_line);
        // The subclass layout is inflated with no parent and then added, so the layout_ attributes
        // on its XML root are not applied and the container's default params are used instead.
        base_activity_father_view.addView(View.inflate(this, setBaseView(), null));
        // An empty title hides both the title bar and the divider; any other title shows the bar.
        // setTitleText is called again below, so both calls are expected to return the same text.
        if (TextUtils.isEmpty(setTitleText())) {
            base_activity_title.setVisibility(View.GONE);
            base_activity_divider_line.setVisibility(View.GONE);
        }else{
            base_activity_title.setVisibility(View.VISIBLE);
        }
        base_activity_title_text.setText(setTitleText());
        // Each title-bar view forwards to an overridable hook; the image and text hooks do nothing
        // unless a subclass overrides them.
        base_activity_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        base_activity_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener();
            }
        });
        base_activity_moretext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });
        base_activity_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener2();
            }
        });
    }


    /*
    * 处理返回键监听
    * */

    public void backListener() {
        // Hides the keyboard before closing, the same steps onBackPressed takes for the system
        // back key.
        UtilBox.hintKeyboard(this);
        finish();
    }

    public void moreImgListener() {
    }

    public void moreImgListener2() {
    }

    public void moretextListener() {
    }

    public void setTitle(String Title) {
        base_activity_title_text.setText(Title);
    }

    /**
     * 设置第一个图片
     */
    public void setMoreImg(int img) {
        // The text button and this image share the slot, so the text is hidden; setMoreText
        // reverses this.
        base_activity_moretext.setVisibility(View.GONE);
        base_activity_more.setVisibility(View.VISIBLE);
        base_activity_more.setImageResource(img);
    }

    /**
     * 设置第二个图片
     */
    public void setMoreImg2(int img) {
        base_activity_moretext.setVisibility(View.GONE);
        base_activity_more2.setVisibility(View.VISIBLE);
        base_activity_more2.setImageResource(img);
    }


    public void setMoreText(String moreWord) {
        // Hides only the first image; a second image shown with setMoreImg2 stays visible.
        base_activity_moretext.setVisibility(View.VISIBLE);
        base_activity_more.setVisibility(View.GONE);
        base_activity_moretext.setText(moreWord);
    }

    public void setMoreImgText(int img, String moreWord) {
        // Shows the text and the first image together.
        base_activity_moretext.setVisibility(View.VISIBLE);
        base_activity_more.setVisibility(View.VISIBLE);
        base_activity_more.setImageResource(img);
        base_activity_moretext.setText(moreWord);
    }

    public void setBaseBack(String color) {
        // Expects a color string such as "#FFFFFF"; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        base_activity_father_view.setBackgroundColor(Color.parseColor(color));
    }

    public void showBack(boolean isBack) {
        if (isBack) {
            base_activity_back.setVisibility(View.VISIBLE);
        } else {
            base_activity_back.setVisibility(View.GONE);
        }
    }

    public void setTitleTextColor(int color) {
        // Takes a color resource id, unlike setTitleBackground, which takes a resolved color
        // value.
        base_activity_title_text.setTextColor(getResources().getColor(color));
    }

    public void setTitleBackground(int color) {
        base_activity_title.setBackgroundColor(color);
    }

    public void setTitleBackgroundImg(int backgroundImg) {
        base_activity_title.setBackgroundResource(backgroundImg);
    }

    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, color));
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    public void goActivity(Class aClass) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
    }

    public void goActivityFinishThis(Class aClass) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
        finish();
    }
    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task so it comes back
        // to the front; this activity then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showProgressDialog() {
        // Reuses the held dialog if one exists, so repeated calls show a single dialog.
        if (customDialog == null) {
            customDialog = new CustomDialog(this, R.style.CustomDialog);
        }
        customDialog.show();
    }

    public void dismissDialog() {
        if (customDialog != null) {
            customDialog.dismiss();
            // Nulled after dismissing so the next showProgressDialog builds a fresh one.
            customDialog = null;
        }
    }
}
