package com.torsarex.app.ui.xfragment;

import java.io.Serializable;

/**
 * 积分列表的一项（只用作列表元素类型）
 */
public class InteGerModel implements Serializable {
}
