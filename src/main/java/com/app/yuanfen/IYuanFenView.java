/*
 * Declares the callbacks a card-stack presenter uses to drive its view: progress, hint dialogs,
 * card removal, outcomes of nearby-user requests and swipe buttons, on top of the inherited
 * greeting and province callbacks. getContext supplies strings and requests.
 */
package com.app.yuanfen;

import android.content.Context;

public interface IYuanFenView extends IYuanFenWidgetView{

	/**
	 * 显示我的头像
	 */
	public void showMyAvatar();

	/**
	 * 显示对话框
	 * @param message 
	 */
	public void showDialog(String message);

	/**
	 * 显示进度条
	 */
	public void showProgress() ;

	/**
	 * 隐藏进度条
	 */
	public void hiddenProgress() ;

	/**
	 * 移除卡片
	 */
	public void removeCard();

	/**
	 * 请求所附近数据成功
	 */
	public void requestNearbyDataFinish();

	/**
	 * 请求所附近数据失败
	 */
	public void requestNearbyDataFail();

	/**
	 * 获取数据成功
	 */
	public void getDataSuccess();

	/**
	 * 判断是否有新数据
	 * @return
	 */
	public boolean hasView();

	/**
	 * 向右滑动
	 */
	public void onLike();

	/**
	 * 向左滑动
	 */
	public void onDislike();

	
	public void alreadyGreet();

	public Context getContext();
	
}
