/*
 * Describes one time slot with a date-time string, a rest time, a rest status string and an int
 * subscribe status. It can be filled through the constructor or the setters.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class QuantityUserTimeModel implements Serializable {
	String dateTime, restTime;
	String restStatus;
	/**
	 * subscribeStatus is an int and defaults to 0 under the no-arg constructor, while the String
	 * fields default to null.
	 */
	int subscribeStatus;

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getRestTime() {
		return restTime;
	}

	public void setRestTime(String restTime) {
		this.restTime = restTime;
	}

	public String getRestStatus() {
		return restStatus;
	}

	public void setRestStatus(String restStatus) {
		this.restStatus = restStatus;
	}

	/**
	 * Arguments are taken in this order: dateTime, restTime, restStatus, then subscribeStatus. The
	 * first three are all Strings, so swapping them still compiles.
	 */
	public QuantityUserTimeModel(String dateTime, String restTime,
			String restStatus, int subscribeStatus) {
		super();
		this.dateTime = dateTime;
		this.restTime = restTime;
		this.restStatus = restStatus;
		this.subscribeStatus = subscribeStatus;
	}

	public int getSubscribeStatus() {
		return subscribeStatus;
	}

	public void setSubscribeStatus(int subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}

	public QuantityUserTimeModel() {
		super();
	}
}
