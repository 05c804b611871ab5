/*
 * Carries the uid of the user whose profile the router is to open.
 */
package com.app.model.form;

/**
 * 打开某个用户页面所需的参数
 */
public class UIDForm {
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
