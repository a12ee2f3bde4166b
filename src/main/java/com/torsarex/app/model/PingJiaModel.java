/*
 * Holds one review record: four score values, text content, created and updated stamps, a deleted
 * marker, an id, versionOptimizedLock, and the QuantityUserModel and User it refers to. Every
 * scalar is kept as a String, so the scores are not numbers here and the stamps are not dates, and
 * callers must parse them. The object is built either through the twelve-argument constructor or
 * through the no-arg one plus setters.
 */
package com.torsarex.app.model;

import java.io.Serializable;

public class PingJiaModel implements Serializable {
	/**
	 * The scores are Strings, so comparing them with compareTo is textual: "9" sorts after "10".
	 */
	String communicationScore;
	String content;
	String createOn;
	/**
	 * deleted is a String rather than a boolean, and no value of it is interpreted here.
	 */
	String deleted;
	String id;
	String professionScore;
	/**
	 * quantityUser and user are object references. Under Java serialization, each non-null one
	 * must itself be Serializable, or writing fails.
	 */
	QuantityUserModel quantityUser;
	String timeScore;
	String totalityScore;
	String updatedOn;
	User user;
	String versionOptimizedLock;

	public String getCommunicationScore() {
		return communicationScore;
	}

	public void setCommunicationScore(String communicationScore) {
		this.communicationScore = communicationScore;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateOn() {
		return createOn;
	}

	public void setCreateOn(String createOn) {
		this.createOn = createOn;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProfessionScore() {
		return professionScore;
	}

	public void setProfessionScore(String professionScore) {
		this.professionScore = professionScore;
	}

	public QuantityUserModel getQuantityUser() {
		return quantityUser;
	}

	public void setQuantityUser(QuantityUserModel quantityUser) {
		this.quantityUser = quantityUser;
	}

	public String getTimeScore() {
		return timeScore;
	}

	public void setTimeScore(String timeScore) {
		this.timeScore = timeScore;
	}

	public String getTotalityScore() {
		return totalityScore;
	}

	public void setTotalityScore(String totalityScore) {
		this.totalityScore = totalityScore;
	}

	public String getUpdatedOn() {
		return updatedOn;
	}

	public void setUpdatedOn(String updatedOn) {
		this.updatedOn = updatedOn;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getVersionOptimizedLock() {
		return versionOptimizedLock;
	}

	public void setVersionOptimizedLock(String versionOptimizedLock) {
		this.versionOptimizedLock = versionOptimizedLock;
	}

	/**
	 * Ten of the twelve parameters are Strings, so swapping two of them still compiles.
	 * quantityUser comes seventh and user eleventh, and the rest must follow the order shown.
	 */
	public PingJiaModel(String communicationScore, String content,
			String createOn, String deleted, String id, String professionScore,
			QuantityUserModel quantityUser, String timeScore,
			String totalityScore, String updatedOn, User user,
			String versionOptimizedLock) {
		super();
		this.communicationScore = communicationScore;
		this.content = content;
		this.createOn = createOn;
		this.deleted = deleted;
		this.id = id;
		this.professionScore = professionScore;
		this.quantityUser = quantityUser;
		this.timeScore = timeScore;
		this.totalityScore = totalityScore;
		this.updatedOn = updatedOn;
		this.user = user;
		this.versionOptimizedLock = versionOptimizedLock;
	}

	/**
	 * Leaves every field null, to be filled through the setters.
	 */
	public PingJiaModel() {
		super();
	}

}
