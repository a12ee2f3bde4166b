package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 提交订单的返回，调用方不读取其内容
 */
public class PropertyModel implements Serializable {
}
