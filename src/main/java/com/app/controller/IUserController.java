/*
 * Requests pages of nearby users, province changes and greetings, each answered through a
 * RequestDataCallback, and reports the signed-in user and whether a uid was greeted today.
 */
package com.app.controller;

import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;

public interface IUserController {
	/**
	 * 附近的人：previous 为 null 时取第一页，否则取其下一页，最后一页之后又从第一页开始
	 */
	public void getUsersNextPage(UsersP previous, RequestDataCallback<UsersP> callback);

	/**
	 * 更换地区：与当前地区不同时请求新地区的第一页并返回 true，否则返回 false
	 */
	public boolean changeProvince(String province, RequestDataCallback<UsersP> callback);

	public UserSimpleB getCurrentLocalUser();

	public boolean isGreetToday(String uid);

	public void greet(String uid, String from, RequestDataCallback<GreetP> callback);
}
