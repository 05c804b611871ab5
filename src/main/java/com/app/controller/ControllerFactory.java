/*
 * One AppController and one UserController serve the whole process, so every caller shares their
 * state.
 */
package com.app.controller;

public class ControllerFactory {
	private static final AppController appController = new AppController();
	private static final UserController userController = new UserController();

	public static AppController getAppController() {
		return appController;
	}

	public static UserController getUserController() {
		return userController;
	}
}
