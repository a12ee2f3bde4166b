package com.torsarex.app;

import com.torsarex.app.model.YanzhengmaModel;

/**
 * 短信验证码的返回，即 YanzhengmaModel
 */
public class YZMModel extends YanzhengmaModel {
}
