package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 没有地方读取
 */
public class HeZiyhModel implements Serializable {
}
