package com.torsarex.app.ui.xfragment;

/**
 * 同 ui.activity.Utils（定位结果描述等）。
 */
public class Utils extends com.torsarex.app.ui.activity.Utils {
}
