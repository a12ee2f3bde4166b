/*
 * Carries the status block of a server reply: a numeric code, a message and the server's time as
 * text, read through getters only.
 */
package com.torsarex.app.net.data;

import java.io.Serializable;

/**
 * 接口返回的状态：code 状态码，msg 提示信息，sysdate 服务器时间
 */
public class ResultStatus implements Serializable {
    private int code;
    private String msg;
    private String sysdate;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSysdate() {
        return sysdate;
    }
}
