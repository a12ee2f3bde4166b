package com.torsarex.app.ui.xmodel;

import com.torsarex.app.model.QuantityUserModel;
import java.io.Serializable;

/**
 * 预约的量体师，与 QuantityUserModel 同一实体
 */
public class YuyueMode extends QuantityUserModel implements Serializable {
}
