/*
 * Serializable holder for one date slot: a date-time string plus three int values (count, rest
 * status, booking status). The four-argument constructor or the setters fill them, and no value is
 * checked or converted.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class ChooseData implements Serializable{

	String dateTime; // 时间
	int restTime; // 预约量
	int restStatus; // 休假状态
	int subscribeStatus;// 预约状态

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public int getRestTime() {
		return restTime;
	}

	public void setRestTime(int restTime) {
		this.restTime = restTime;
	}

	public int getRestStatus() {
		return restStatus;
	}

	public void setRestStatus(int restStatus) {
		this.restStatus = restStatus;
	}

	public int getSubscribeStatus() {
		return subscribeStatus;
	}

	public void setSubscribeStatus(int subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}

	public ChooseData(String dateTime, int restTime, int restStatus,
			int subscribeStatus) {
		super();
		this.dateTime = dateTime;
		this.restTime = restTime;
		this.restStatus = restStatus;
		this.subscribeStatus = subscribeStatus;
	}

    /**
     * Leaves dateTime null and the three ints at 0, so an unset status reads the same as a real 0.
     */
    public ChooseData() {

    }
}
