package com.torsarex.app.ui.xins;

import java.io.Serializable;

/**
 * 新品列表的一项（只用作列表元素类型）
 */
public class XinModel implements Serializable {
}
