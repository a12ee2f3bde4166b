package com.torsarex.app.model;

/**
 * @功能描述 系统消息，字段与我的消息相同
 */
public class SysMessageModel extends MyMessageModel {
}
