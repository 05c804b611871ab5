package com.app.controller;

import com.app.model.form.UIDForm;

/**
 * The app's router, handed in by the app that uses this library.
 */
public interface IFunctionRouter {
	public void userDetails(UIDForm form);// 打开用户资料页
}
