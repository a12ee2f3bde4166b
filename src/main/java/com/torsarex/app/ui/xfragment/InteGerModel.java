package com.torsarex.app.ui.xfragment;

/**
 * 积分商城的一项（IntegerAdapter 的列表元素类型）。
 */
public class InteGerModel {
}
