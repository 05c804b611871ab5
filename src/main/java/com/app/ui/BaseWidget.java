/*
 * Subclasses supply the content, the view actions and a presenter; onCreate calls them in a fixed
 * order, and onDestroy ends the presenter.
 */
package com.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.activity.persenter.Presenter;

/**
 * A widget that a host screen embeds. The host calls setWidgetView first, then onCreate, and
 * onDestroy when it goes away.
 */
public abstract class BaseWidget extends FrameLayout {

	public BaseWidget(Context context) {
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected abstract void onCreateContent();

	protected abstract void addViewAction();

	protected abstract void onAfterCreate();

	public abstract Presenter getPresenter();

	public abstract void setWidgetView(IView iview);

	public void onCreate() {
		onCreateContent();
		addViewAction();
		// The presenter starts after the content and actions exist and before onAfterCreate;
		// getPresenter must not return null by then.
		getPresenter().onCreate(getContext());
		onAfterCreate();
	}

	public void onDestroy() {
		getPresenter().onDestroy();
	}

	/**
	 * 加载布局到本控件
	 */
	protected void loadLayout(int layoutId) {
		// With this as root, the inflated views become children of this FrameLayout.
		LayoutInflater.from(getContext()).inflate(layoutId, this);
	}
}
