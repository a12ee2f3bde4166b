/*
 * Models a response made of a result part and a status part, where the status carries an int code,
 * a message and a system time string.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class RevisePhoneModel implements Serializable {
	/**
	 * Fixing serialVersionUID at 1L keeps the stream identifier stable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private Result result;
	private Status status;

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return this.result;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return this.status;
	}

	/**
	 * Result declares no fields, so it carries no data.
	 */
	public class Result {
		
	}

	/**
	 * Status, like Result, is a non-static inner class, so each instance is tied to an enclosing
	 * RevisePhoneModel.
	 */
	public class Status {
		private int code;
		private String message;
		private String systemTime;

		public void setMessage(String message) {
			this.message = message;
		}

		public String getMessage() {
			return this.message;
		}

		public void setSystemTime(String systemTime) {
			this.systemTime = systemTime;
		}

		public String getSystemTime() {
			return this.systemTime;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}

	}
}
