package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 管家余额，调用方不读取其内容
 */
public class GjyeModel implements Serializable {
}
