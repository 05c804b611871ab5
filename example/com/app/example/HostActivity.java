/*
 * Sets up the process-wide controllers as a host app would: this activity is the context and the
 * router, and it hands in a signed-in user and the server url from the launch intent. It then lays
 * out a log TextView above the widget and starts the widget. Every callback from the widget or the
 * router goes through show, which adds it to messages (read by Example and the tests) and to the
 * on-screen log.
 */
package com.app.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.controller.ControllerFactory;
import com.app.controller.IFunctionRouter;
import com.app.controller.UserController;
import com.app.model.form.UIDForm;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.yuanfen.IYuanFenWidgetView;
import com.app.yuanfen.YuanfenWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Does what an app that uses the widget does: hands in its context, its router, the signed-in user
 * and the server's address, then starts the widget and shows each message that it hands on.
 */
public class HostActivity extends Activity implements IYuanFenWidgetView, IFunctionRouter {
	public static final String EXTRA_SERVER = "server";
	/**
	 * Only ever appended to; Example.print keeps a count of the entries it has already printed.
	 */
	public final List<String> messages = new ArrayList<String>();
	public YuanfenWidget widget;
	private TextView log;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the widget starts, since Presenter.isNetAvailable reads the context
		// from AppController.
		ControllerFactory.getAppController().setContext(this);
		ControllerFactory.getAppController().setFunctionRouter(this);
		// Searched province 不限 makes getUsersNextPage send no province filter, so the first page
		// spans all provinces.
		UserSimpleB user = new UserSimpleB();
		user.setSex(1);
		user.setProvince("广东");
		user.setRe_province("不限");
		UserController userController = ControllerFactory.getUserController();
		userController.setCurrentLocalUser(user);
		// UserController.request puts this url in front of every request path.
		userController.setServerUrl(getIntent().getStringExtra(EXTRA_SERVER));

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		log = new TextView(this);
		widget = new YuanfenWidget(this);
		layout.addView(log);
		// Height 0 with weight 1 gives the widget all the height left under the log.
		layout.addView(widget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		// The widget view is set before onCreate, the order that BaseWidget asks for.
		widget.setWidgetView(this);
		widget.onCreate();
	}

	@Override
	protected void onDestroy() {
		widget.onDestroy();
		super.onDestroy();
	}

	private void show(String message) {
		messages.add(message);
		log.append(message + "\n");
	}

	@Override
	public void userDetails(UIDForm form) {
		show("userDetails " + form.getUid());
	}

	@Override
	public void provinceChanged(String pro) {
		show("provinceChanged " + pro);
	}

	@Override
	public void greetFail(String msg) {
		show("greetFail " + msg);
	}

	@Override
	public void greetSuccess(String msg) {
		show("greetSuccess " + msg);
	}

	@Override
	public void greetFirst(String msg) {
		show("greetFirst " + msg);
	}

	@Override
	public void changeProvinces(String province) {
		show("changeProvinces " + province);
	}

	@Override
	public void showSelectProvince() {
		show("showSelectProvince");
	}

	@Override
	public void netUnable() {
		show("netUnable");
	}

	@Override
	public void netUnablePrompt() {
		show("netUnablePrompt");
	}

	@Override
	public void requestDataFail(String msg) {
		show("requestDataFail " + msg);
	}

	@Override
	public void requestDataFinish() {
		show("requestDataFinish");
	}

	@Override
	public void startRequestData() {
		show("startRequestData");
	}
}
