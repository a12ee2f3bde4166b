package com.torsarex.app.ui.xmodel;

import java.io.Serializable;

/**
 * 商城下单的返回：订单编号
 */
public class DdbhModel extends DDModel implements Serializable {
}
