package com.app.controller;

import android.content.Context;

/**
 * Holds what the app hands in once: its Context and its router.
 */
public class AppController {
	private Context context = null;
	private IFunctionRouter functionRouter = null;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext();
	}

	public IFunctionRouter getFunctionRouter() {
		return functionRouter;
	}

	public void setFunctionRouter(IFunctionRouter functionRouter) {
		this.functionRouter = functionRouter;
	}
}
