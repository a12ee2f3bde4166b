package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 上传图片的返回，调用方不读取其内容
 */
public class ListImageModel implements Serializable {
}
