// Stand-in for the Umeng share/sign-in SDK's platform names (its services can't be reached here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only three platforms here; Umeng's enum lists many more, such as QZONE and WEIXIN_CIRCLE.
     */
    QQ, SINA, WEIXIN
}
