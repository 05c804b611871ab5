/*
 * Base for presenters that onCreate starts and onDestroy ends; isNetAvailable reads the context
 * from the shared AppController, so the host must have called setContext first.
 */
package com.app.activity.persenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.controller.AppController;
import com.app.controller.ControllerFactory;

public abstract class Presenter {

	public abstract void onCreate(Context context);

	public abstract void onDestroy();

	public AppController getAppController() {
		return ControllerFactory.getAppController();
	}

	/**
	 * 网络是否可用
	 */
	public boolean isNetAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getAppController().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network counts as unavailable.
		return info != null && info.isConnected();
	}
}
