package com.torsarex.app.ui;

import java.io.Serializable;

/**
 * 二维码背景（没有地方读取）
 */
public class EWMBJModel implements Serializable {
}
