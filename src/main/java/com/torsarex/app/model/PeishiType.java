package com.torsarex.app.model;

/**
 * @功能描述 配饰分类，与搭配方案类型同为 id 加名称
 */
public class PeishiType extends DaPeiFangAnType {
}
