package com.torsarex.app.ui;

/**
 * 同 BaseLazyFragments（懒加载 Fragment 基类）。
 */
public abstract class BaseLazyFragment extends BaseLazyFragments {
}
