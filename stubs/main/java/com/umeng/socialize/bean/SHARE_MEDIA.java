/* Stand-in for the Umeng share SDK (not served): the platforms. */
package com.umeng.socialize.bean;

/**
 * The share / sign-in platforms the app names.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, SINA
}
