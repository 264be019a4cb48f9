/*
 * Shows a paged guide in a ViewPager backed by GuideAdapter, with a row of dot indicators and a
 * text button that appears only on the last page. Both a click on the last page and a tap on the
 * text button store "isFirst" as true. They then open MainActivity, unless the launching intent
 * carried a non-empty "tag" extra, and finish. The page-change listener and the dot clicks share
 * the dots array and onSlide, so infoDots has to build the dots before the listener handles any
 * page selection.
 */
package com.belvoro.lookapp.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.GuideAdapter;
import com.belvoro.lookapp.utils.OnItemClickListener;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewPager_guide)
    ViewPager viewPager_guide;
    @BindView(R.id.layout_guide)
    LinearLayout layout_guide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;

    /**
     * Holds this activity so the anonymous listeners can build intents with it.
     */
    Context context;
    GuideAdapter guideAdapter;
    /**
     * Its size sets how many dots infoDots creates, one per entry.
     */
    List<String> image;
    /**
     * Page views handed to GuideAdapter; the adapter and the last-page check both read this same
     * list instance, so items are added to it rather than replacing it.
     */
    private List<ImageView> list;

    /**
     * One indicator per page; the single disabled dot marks the current page.
     */
    ImageView[] dots = null;
    /**
     * Index of the most recently selected page, -1 until onPageSelected first runs.
     */
    int onSlide = -1;


    @Override
    public int setBaseView() {
        return R.layout.activity_guide;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);

        SetTranslanteBar();

        image = new ArrayList<>();
        list = new ArrayList<>();

        guideAdapter = new GuideAdapter(mContext, list);
        viewPager_guide.setAdapter(guideAdapter);
        viewPager_guide.setCurrentItem(0);
        viewPager_guide.setOffscreenPageLimit(1);
        guideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Page 0 is excluded first because 0 % n is 0 for any n, which would otherwise
                // count the first page as the last one.
                if (position != 0) {
                    // Only a position that is a multiple of the last index passes; with 4 pages
                    // that is only position 3. With a single page the divisor would be 0, but then
                    // the only position is 0, which the check above already filters out.
                    if (position % (list.size() - 1) == 0) {
                        SharedPreferenceUtil.SaveData("isFirst", true);
                        // With a non-empty "tag" extra no new screen is started, and finishing
                        // returns to whatever lies beneath in the back stack.
                        if (TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                            startActivity(new Intent(context, MainActivity.class));
                        }
                        finish();

                    }
                }
            }
        });
        viewPager_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onSlide = position;
                // Every dot is re-enabled and then only the selected one is disabled, so exactly
                // one dot shows the current page; position must be below dots.length.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setEnabled(true);
                }
                dots[position].setEnabled(false);
                // The text button is visible only on the final page.
                if (position != dots.length - 1) {
                    tvGuide.setVisibility(View.GONE);
                } else {
                    tvGuide.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.tv_guide})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guide:
                SharedPreferenceUtil.SaveData("isFirst", true);
                if (TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Builds one 30x30 dot per entry in image and adds each to layout_guide. Each dot is tagged
     * with its index so that a click moves the pager to that page.
     */
    private void infoDots() {
        dots = new ImageView[image.size()];
        for (int i = 0; i < dots.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            // The 20px right padding spaces the dots apart inside their fixed 30px width.
            imageView.setPadding(0, 0, 20, 0);
            imageView.setImageResource(R.drawable.banner_gray);
            layout_guide.addView(imageView);

            dots[i] = imageView;
            dots[i].setEnabled(true);
            // The tag carries the page index that the click listener reads back, instead of
            // capturing the loop variable.
            dots[i].setTag(i);
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager_guide.setCurrentItem((int) v.getTag());
                }
            });
        }

        // Page 0 starts out selected, so image needs at least one entry by this point.
        dots[0].setEnabled(false);
    }

}
