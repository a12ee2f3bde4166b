package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 文章页轮播（没有地方读取）
 */
public class BannersModel implements Serializable {
}
