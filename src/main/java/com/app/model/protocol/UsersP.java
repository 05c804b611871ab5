/*
 * One page of users with its page number and the page count; Gson leaves list null when the answer
 * has none.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.UserSimpleB;

import java.util.List;

/**
 * 一页附近的人
 */
public class UsersP extends BaseProtocol {
	private List<UserSimpleB> list;
	private int current_page;
	private int total_page;

	public List<UserSimpleB> getList() {
		return list;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_page() {
		return total_page;
	}
}
