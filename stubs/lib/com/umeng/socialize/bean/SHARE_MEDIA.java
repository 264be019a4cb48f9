// Stand-in for Umeng share's SHARE_MEDIA, written for this app from its callers: the platforms it names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
