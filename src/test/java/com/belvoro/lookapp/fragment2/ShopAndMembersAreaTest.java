/*
 * Drives the home screen of a signed-in account through three entries in one test, each clicked
 * from the same MainActivity. The shop button leads to a web page titled 商城. The members' area
 * leads to HomeVipActivity, whose feedback and question buttons lead on to FeedBackActivity and
 * the customer-service screen. The profile tab's agreement row leads to ServerTipActivity showing
 * the server_tip text.
 */
package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.FeedBackActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.activity2.ServerTipActivity;
import com.belvoro.lookapp.activity2.WebActivity;
import com.belvoro.lookapp.activity2.home.HomeVipActivity;
import com.belvoro.lookapp.utils.MyUrl;
import com.qiyukf.unicorn.api.ServiceStandInActivity;

import org.junit.Test;

/** The shop and the members' area from the dashboard, the service agreement from the profile tab. */
public class ShopAndMembersAreaTest extends HomeTestCase {

    @Test
    public void theShopTheMembersAreaAndTheServiceAgreement() throws Exception {
        account("王芳");
        MainActivity home = home();
        click(home, R.id.iv_one_shop);
        WebActivity shop = next(home, WebActivity.class);
        assertEquals("商城", text(shop, R.id.base_activity_title_text));
        // Robolectric's WebView shadow only records the URL passed to it, so this checks which
        // page was requested, not what rendered.
        assertEquals(MyUrl.MALL_URL, shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(home, R.id.llayout_one_member);
        HomeVipActivity vip = next(home, HomeVipActivity.class);
        assertEquals("会员专区", text(vip, R.id.base_activity_title_text));
        click(vip, R.id.home_vip_suggest_back_btn);
        next(vip, FeedBackActivity.class);
        click(vip, R.id.home_vip_question_btn);
        // The customer-service screen is checked by its activity title, since it has no base title
        // view like the others.
        assertEquals("客服咨询", next(vip, ServiceStandInActivity.class).getTitle().toString());

        // Selects the third tab first so that its agreement row can be clicked.
        click(home, R.id.main_tab_three);
        click(home, R.id.mine_server_tip_ll_btn);
        ServerTipActivity tip = next(home, ServerTipActivity.class);
        assertEquals("用户服务协议", text(tip, R.id.base_activity_title_text));
        // The agreement text is the first child of the first child of base_activity_father_view;
        // these casts fail if that nesting changes.
        ViewGroup page = (ViewGroup) ((ViewGroup) tip.findViewById(R.id.base_activity_father_view)).getChildAt(0);
        assertEquals(tip.getString(R.string.server_tip), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
