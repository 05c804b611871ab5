package com.app.ui;

/**
 * Events that every widget hands on to the screen that hosts it.
 */
public interface IView {
	public void netUnable();// 网络不可用
	public void netUnablePrompt();// 提示用户打开网络
	public void requestDataFail(String msg);// 请求数据失败
	public void requestDataFinish();// 请求数据完成
	public void startRequestData();// 开始请求数据
}
