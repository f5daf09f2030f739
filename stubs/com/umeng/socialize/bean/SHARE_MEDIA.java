// Stand-in for the share SDK's platform list (the real SDK cannot be had): the platforms the program shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, WEIXIN_CIRCLE
}
