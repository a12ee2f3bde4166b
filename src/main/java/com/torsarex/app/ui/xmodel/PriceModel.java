package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 续费下单的返回：订单编号和支付金额（字符串）
 */
public class PriceModel extends DDModel implements Serializable {
}
