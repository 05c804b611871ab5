/*
 * Builds request paths from the signed-in user and fetches them through request, which reads
 * serverUrl plus the path on an AsyncTask. It parses the JSON with Gson into the given type and
 * hands the result, or null on any failure, to the callback on the main thread. getUsersNextPage
 * and changeProvince share the user's re_province, and greet records each successful uid with the
 * date in greetDays. setServerUrl and setCurrentLocalUser must come before any request.
 */
package com.app.controller;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.util.MLog;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Talks to the app's server over HTTP, on a background thread, and reads its JSON answers.
 */
public class UserController implements IUserController {
	private String serverUrl = null;
	private UserSimpleB currentLocalUser = null;
	/** 打招呼成功的用户及其日期 */
	private final HashMap<String, String> greetDays = new HashMap<String, String>();

	/** 服务器地址，如 http://127.0.0.1:8080 */
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/** 登录的用户，由应用传入 */
	public void setCurrentLocalUser(UserSimpleB user) {
		this.currentLocalUser = user;
	}

	@Override
	public UserSimpleB getCurrentLocalUser() {
		return currentLocalUser;
	}

	@Override
	public void getUsersNextPage(UsersP previous, RequestDataCallback<UsersP> callback) {
		int page = 1;
		// Past the last page it wraps to 1: current 3 of total 3 gives 1, while current 2 of total
		// 3 gives 3.
		if (previous != null && previous.getCurrent_page() < previous.getTotal_page()) {
			page = previous.getCurrent_page() + 1;
		}
		String province = currentLocalUser.getRe_province();
		Uri.Builder uri = Uri.parse("/users").buildUpon().appendQueryParameter("page", String.valueOf(page));
		// An empty province or one containing 不限 sends no province parameter.
		if (!TextUtils.isEmpty(province) && !province.contains("不限")) {
			uri.appendQueryParameter("province", province);
		}
		request(uri.toString(), UsersP.class, callback);
	}

	@Override
	public boolean changeProvince(String province, RequestDataCallback<UsersP> callback) {
		if (TextUtils.equals(province, currentLocalUser.getRe_province())) {
			return false;
		}
		// Stored first, so the request below filters by the new province.
		currentLocalUser.setRe_province(province);
		getUsersNextPage(null, callback);
		return true;
	}

	@Override
	public boolean isGreetToday(String uid) {
		return today().equals(greetDays.get(uid));
	}

	@Override
	public void greet(final String uid, String from, final RequestDataCallback<GreetP> callback) {
		String path = Uri.parse("/greet").buildUpon().appendQueryParameter("uid", uid)
				.appendQueryParameter("from", from).toString();
		request(path, GreetP.class, new RequestDataCallback<GreetP>() {

			@Override
			public void dataCallback(GreetP obj) {
				// Only error 0 marks the uid as greeted today; any answer, null included, still
				// reaches the caller.
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					greetDays.put(uid, today());
				}
				callback.dataCallback(obj);
			}
		});
	}

	private static String today() {
		// isGreetToday compares this text, so a greet from an earlier day no longer counts.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	private <T> void request(final String path, final Class<T> type, final RequestDataCallback<T> callback) {
		new AsyncTask<Void, Void, T>() {

			@Override
			protected T doInBackground(Void... arg0) {
				// A null serverUrl or a refused connection also ends in the catch below and gives
				// null.
				try (Reader reader = new InputStreamReader(new URL(serverUrl + path).openStream(), "UTF-8")) {
					return new Gson().fromJson(reader, type);
				} catch (Exception e) {
					if (MLog.debug) MLog.d("XX", path + " 请求失败: " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(T result) {
				callback.dataCallback(result);
			}
		}.execute();
	}
}
