/*
 * Holds a two-part response: a Result carrying an existence-status string, and a Status carrying a
 * numeric code, a message and a system time kept as text. Both parts are null until set.
 */
package com.torsarex.app.model;

import java.io.Serializable;

/**
 * 验证码输入后的返回Model
 */
public class VerityCodeModel implements Serializable {

    private Result result;
    private Status status;

    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }


    /**
     * Result and Status are non-static inner classes, so each instance belongs to an enclosing
     * VerityCodeModel. Code outside the class creates one with an expression such as model.new
     * Result().
     */
    public class Result {
        private String existStatus;

        public void setExistStatus(String existStatus) {
            this.existStatus = existStatus;
        }

        public String getExistStatus() {
            return existStatus;
        }

    }

    public class Status {
        private int code;
        private String message;
        private String systemTime;

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }
}
