/*
 * Empty activity; all its behaviour comes from the library's WXCallbackActivity base class.
 */
package com.belvoro.lookapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
