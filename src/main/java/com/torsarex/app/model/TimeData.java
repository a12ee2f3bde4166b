/*
 * Wraps a single system-time String. It is set through the one-argument constructor or the setter,
 * and left null by the no-arg constructor.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class TimeData implements Serializable {
	String systemTime;

	public String getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public TimeData(String systemTime) {
		super();
		this.systemTime = systemTime;
	}

	public TimeData() {
		super();
	}

}
