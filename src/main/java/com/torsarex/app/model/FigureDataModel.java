package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 体型报告，调用方不读取其内容
 */
public class FigureDataModel implements Serializable {
}
