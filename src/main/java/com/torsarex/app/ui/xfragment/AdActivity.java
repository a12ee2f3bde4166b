package com.torsarex.app.ui.xfragment;

/**
 * 广告网页：打开横幅链接（"urls"，"neirong" 为可选的文章说明）。
 * 与 WJActivity 是同一个页面（布局 ad_activity，读 "urls"）。
 */
public class AdActivity extends WJActivity {
}
