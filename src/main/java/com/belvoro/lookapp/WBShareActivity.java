/*
 * Subclasses the Umeng Weibo share callback activity without adding any behavior of its own.
 */
package com.belvoro.lookapp;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
