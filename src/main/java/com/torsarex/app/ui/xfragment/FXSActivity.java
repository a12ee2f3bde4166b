package com.torsarex.app.ui.xfragment;

/**
 * 礼品网页（"urls"），与 FXActivity 是同一个页面。
 */
public class FXSActivity extends FXActivity {
}
